/*
 * Shows an information dialog about data collection and ad cookies, with a link out and an OK
 * button, and remembers in shared preferences once the user has confirmed it. app_launched checks
 * the stored flag and, if it is not set, passes the preferences editor to showRateDialog. Only the
 * OK handler writes the flag, so the dialog comes back on every launch until OK is tapped.
 */
package com.bridanex.shootballoons2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Cookies {

    public static void app_launched(final Context mContext) {
        // Mode 0 is MODE_PRIVATE, so only this app can read the file.
        SharedPreferences prefs = mContext.getSharedPreferences("shoot2ballcookiess", 0);
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }

        final SharedPreferences.Editor editor = prefs.edit();

        showRateDialog(mContext, editor);
        // Dialog.show does not block, so this commit runs while the dialog is still open and
        // stores nothing new; the flag is written later by the OK handler.
        editor.commit();
    }

    static public void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setTitle("Information");

        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView tv2 = new TextView(mContext);
        tv2.setText("Sample Studio (game developer) don’t collect and don’t receive your personal informations (including your IP address, email, device identifiers and any other data).\n");
        tv2.setPadding(4, 0, 4, 10);
        ll.addView(tv2);


        TextView tv = new TextView(mContext);
        tv.setText("This game show ads (provided by Google AdMob). For European Union users we show non-personalised ads. Although these ads use cookies for frequency capping, aggregated ad reporting and to combat fraud and abuse. So cookies will not be used to ads personalisation.");
        tv.setPadding(4, 0, 4, 10);
        ll.addView(tv);

        TextView tv3 = new TextView(mContext);
        tv3.setTextSize(18);
        tv3.setText("See details\n");
        tv3.setTextColor(0xff00ffff);
        tv3.setPadding(4, 0, 4, 10);
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the policy page in whichever app handles a view intent for that address.
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://policies.google.com/technologies/ads")));
            }
        });
        ll.addView(tv3);

        Button b1 = new Button(mContext);
        b1.setText("OK");
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog with back or an outside touch skips this handler and leaves
                // the flag unset.
                dialog.dismiss();
                editor.putBoolean("dontshowagain", true);
                editor.commit();
            }
        });
        ll.addView(b1);

        dialog.setContentView(ll);
        dialog.show();
    }
}
