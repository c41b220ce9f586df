// Stand-in for the base library's CCObservable (com.base.library.controller.observer), written from its callers in this app.
package com.base.library.controller.observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One app-wide registry: observers register under filter names, and a notification under a
 * name reaches every observer registered under it.
 */
public class CCObservable {

    private static final CCObservable sInstance = new CCObservable();
    private final Map<String, List<CCObserver>> mObservers = new HashMap<>();

    public static CCObservable newInstance() {
        return sInstance;
    }

    public void registerObserver(CCObserver observer, String... filters) {
        for (String filter : filters) {
            List<CCObserver> list = mObservers.get(filter);
            if (list == null) {
                list = new ArrayList<>();
                mObservers.put(filter, list);
            }
            if (!list.contains(observer)) {
                list.add(observer);
            }
        }
    }

    public void unregisterObserver(CCObserver observer) {
        for (List<CCObserver> list : mObservers.values()) {
            list.remove(observer);
        }
    }

    public void notifyObserver(String filter, Object... args) {
        List<CCObserver> list = mObservers.get(filter);
        if (list != null) {
            for (CCObserver observer : new ArrayList<>(list)) {
                observer.update(filter, args);
            }
        }
    }
}
