/*
 * Subinterface of CancellationHandler that adds no members and inherits isCancelled unchanged.
 */
package com.drareza.qiniuoss.storage;

import com.drareza.qiniuoss.http.CancellationHandler;

public interface UpCancellationSignal extends CancellationHandler {
}
