package app.font;

import android.graphics.Typeface;
import android.os.Handler;

/**
 * Passes a font result to the caller's callback on the given handler, or, with a null handler, on
 * the handler of the thread that made the request.
 */
final class HandlerCallback {
    private final FontProvider.FontCallback callback;
    private final Handler handler;

    HandlerCallback(final FontProvider.FontCallback callback, final Handler handler) {
        this.callback = callback;
        this.handler = handler != null ? handler : FontExecutors.callerHandler();
    }

    void deliver(final FontLoader.FontResult result) {
        if (result.isSuccess()) {
            final Typeface typeface = result.typeface;
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onTypefaceResult(typeface);
                }
            });
        }
        else {
            final int statusCode = result.statusCode;
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(statusCode);
                }
            });
        }
    }
}
