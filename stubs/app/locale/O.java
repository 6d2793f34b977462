package app.locale;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics service library, under the names Analytics and ExceptionFormatter
 * call: O.e_2 the service, O.l_2 a tracker, O.f_2 and O.g_2 the screen-view and event hit builders,
 * O.d_2 the uncaught-exception reporter, O.k_2 the exception description parser. It sends nothing
 * anywhere: each tracker keeps the hits it is given in its list, so they can be seen, and drops
 * them while the app has opted out.
 */
public final class O {

    /** The service, one per process. */
    public static class e_2 {
        private static e_2 instance = null;
        private final Context context;
        private final Logger logger = new Logger();
        private boolean dryRun = false;
        private boolean optedOut = false;

        private e_2(Context context) {
            this.context = context;
        }

        public static synchronized e_2 i(Context context) {
            if (instance == null)
                instance = new e_2(context.getApplicationContext());
            return instance;
        }

        // Dry run: hits are not sent; this stand-in sends none in any case.
        public void n(boolean dryRun) {
            this.dryRun = dryRun;
        }

        public Logger j() {
            return logger;
        }

        /** A tracker whose tracking id is the configuration string resource. */
        public l_2 l(int configResId) {
            return new l_2(this, context.getString(configResId));
        }

        /** Opts the app out: trackers drop every hit until this is called with false. */
        public void m(boolean optOut) {
            optedOut = optOut;
        }
    }

    public static class Logger {
        private int logLevel = 0;

        public void setLogLevel(int logLevel) {
            this.logLevel = logLevel;
        }
    }

    /** A tracker: keeps each hit with its tracking id and the screen name last set. */
    public static class l_2 {
        private final e_2 service;
        private final String trackingId;
        private String screenName = null;
        public final List<Map<String, String>> hits = Collections.synchronizedList(new ArrayList<Map<String, String>>());

        l_2(e_2 service, String trackingId) {
            this.service = service;
            this.trackingId = trackingId;
        }

        public void c(Map<String, String> hit) {
            if (service.optedOut)
                return;
            Map<String, String> kept = new LinkedHashMap<String, String>(hit);
            kept.put("trackingId", trackingId);
            if (screenName != null)
                kept.put("screen", screenName);
            hits.add(kept);
        }

        public void g(String screenName) {
            this.screenName = screenName;
        }
    }

    /** Builds a screen-view hit. */
    public static class f_2 {
        private final Map<String, String> hit = new LinkedHashMap<String, String>();

        public f_2() {
            hit.put("type", "screenview");
        }

        public f_2 c(int index, String dimension) {
            hit.put("dimension" + index, dimension);
            return this;
        }

        public Map<String, String> a() {
            return new LinkedHashMap<String, String>(hit);
        }
    }

    /** Builds an event hit. */
    public static class g_2 {
        private final Map<String, String> hit = new LinkedHashMap<String, String>();

        public g_2() {
            hit.put("type", "event");
        }

        public g_2 e(String category) {
            hit.put("category", category);
            return this;
        }

        public g_2 d(String action) {
            hit.put("action", action);
            return this;
        }

        public g_2 f(String label) {
            hit.put("label", label);
            return this;
        }

        public Map<String, String> a() {
            return new LinkedHashMap<String, String>(hit);
        }
    }

    /**
     * Reports an uncaught exception to its tracker as a fatal exception hit, described by the
     * parser, then hands it on to the previous handler.
     */
    public static class d_2 implements Thread.UncaughtExceptionHandler {
        private final l_2 tracker;
        private final Thread.UncaughtExceptionHandler previousHandler;
        private k_2 parser = null;

        public d_2(l_2 tracker, Thread.UncaughtExceptionHandler previousHandler, Context context) {
            this.tracker = tracker;
            this.previousHandler = previousHandler;
        }

        public void a(k_2 parser) {
            this.parser = parser;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            StackTraceElement element = parser.b(parser.c(throwable));
            Map<String, String> hit = new LinkedHashMap<String, String>();
            hit.put("type", "exception");
            hit.put("description", parser.a(element == null ? null : element.getFileName(), throwable));
            hit.put("fatal", "1");
            tracker.c(hit);
            if (previousHandler != null)
                previousHandler.uncaughtException(thread, throwable);
        }
    }

    /**
     * Describes an exception. The place is the first stack element in the app's own package or in
     * one of the given packages, else the first element.
     */
    public abstract static class k_2 {
        private final List<String> packages = new ArrayList<String>();

        public k_2(Context context, Collection packages) {
            this.packages.add(context.getPackageName());
            for (Object name : packages)
                this.packages.add((String) name);
        }

        public String a(String fileName, Throwable throwable) {
            return d(c(throwable), b(c(throwable)), fileName);
        }

        protected abstract String d(Throwable throwable, StackTraceElement element, String fileName);

        protected StackTraceElement b(Throwable throwable) {
            StackTraceElement[] trace = throwable.getStackTrace();
            if (trace.length == 0)
                return null;
            for (StackTraceElement element : trace)
                for (String name : packages)
                    if (element.getClassName().startsWith(name + "."))
                        return element;
            return trace[0];
        }

        /** The root cause. */
        protected Throwable c(Throwable throwable) {
            while (throwable.getCause() != null && throwable.getCause() != throwable)
                throwable = throwable.getCause();
            return throwable;
        }
    }
}
