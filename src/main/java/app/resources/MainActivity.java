package app.resources;

/**
 * The launcher activity.
 */
public class MainActivity extends HostActivity {
}
