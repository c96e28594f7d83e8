/*
 * Coroutine context element that, when handleException is called, logs the throwable under the tag
 * "RealImageLoader" through the image loader's logger.
 */
package app.imageloader;

import coil.RealImageLoader;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import logging.ImageLoaderLogger;
import logging.Logs;
import mk1.a0_2;

public final class ImageLoaderExceptionHandler extends AbstractCoroutineContextElement implements a0_2 {

    public final RealImageLoader imageLoader;

    public ImageLoaderExceptionHandler(RealImageLoader loader) {
        super(a0_2.a_2.b);
        imageLoader = loader;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        // The logger is read from the loader on each call.
        ImageLoaderLogger logger = imageLoader.f;
        // If the loader has no logger, nothing is logged and the exception is dropped here.
        if(logger != null) {
            Logs.log(logger, "RealImageLoader", throwable);
        }
    }
}
