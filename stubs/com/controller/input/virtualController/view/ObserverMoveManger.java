// Stand-in for the Yt gamepad SDK's com.controller.input.virtualController.view.ObserverMoveManger (not served): the views that follow a moved key.
package com.controller.input.virtualController.view;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ObserverMoveManger {
    private static final ObserverMoveManger INSTANCE = new ObserverMoveManger();

    private final List<View> observers = new ArrayList<>();

    public static ObserverMoveManger getInsance() {
        return INSTANCE;
    }

    public synchronized void clearObserverAll() {
        observers.clear();
    }
}
