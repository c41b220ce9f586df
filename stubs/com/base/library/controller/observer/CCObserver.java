// Stand-in for the base library's CCObserver (com.base.library.controller.observer), written from its callers in this app.
package com.base.library.controller.observer;

public interface CCObserver {

    /**
     * Called with the filter that was notified and the values passed with it.
     */
    void update(String filter, Object... args);
}
