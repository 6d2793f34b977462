package res;

/**
 * Non-final, so these ids are read at run time and can be reassigned.
 */
public abstract class DrawableIds 
{
	public static int firstDrawableId = 0x7f0800de;
	public static int secondDrawableId = 0x7f080224;
}
