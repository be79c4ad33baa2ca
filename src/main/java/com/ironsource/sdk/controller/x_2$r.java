/*
 * Shows the title and message as a long toast, only while the controller reports MODE_3.
 */
package com.ironsource.sdk.controller;

import android.widget.Toast;

import com.ironsource.sdk.g.d_2;

public final class x_2$r implements Runnable {

    public x_2 d;

    public String b;

    public String c;

    public x_2$r(x_2 controller, String title, String message) {
        d = controller;
        b = title;
        c = message;
    }

    @Override
    public final void run() {

        // The toast is only shown while the controller runs in MODE_3
        if (x_2.b() ==
                d_2.d_3.MODE_3.d) {
            // For the title "Ad" and the message "loaded", the toast reads "Ad : loaded".
            Toast.makeText(d.l0.a(), b + " : " + c, Toast.LENGTH_LONG).show();
        }
    }
}
