/*
 * Counts launches in the "apprater" shared preferences and, once the count reaches
 * LAUNCHES_UNTIL_PROMPT, shows a dialog built in code with three buttons. app_launched reads the
 * static context, so setContext has to be called first, and it passes its editor into the dialog
 * so each button writes back to the same preferences. "Rate" and "No, thanks" store dontshowagain,
 * after which app_launched returns at once. "Remind me later" puts the count back to 0. If the
 * dialog is closed without a button, nothing is written, so the next launch, with a higher count,
 * prompts again.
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

/**
 * Asks for a rating once the game has been launched LAUNCHES_UNTIL_PROMPT times, until the user
 * rates it or says no.
 */
public class AppRater {

    /**
     * Compared with >=, so every launch from this count on prompts until a button resets the count
     * or stops the prompts.
     */
    private final static int LAUNCHES_UNTIL_PROMPT = 5;
    /**
     * Used by app_launched; while it is null, app_launched throws a NullPointerException.
     */
    static Context mContext;

    public static void setContext(Context context) {
        mContext = context;
    }

    public static void app_launched() {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = mContext.getSharedPreferences("apprater", 0);
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();
        // Example: a stored 4 becomes 5, which meets the limit and prompts. The count is written
        // before the check, so it grows even when the dialog is never answered.
        long launchCount = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launchCount);
        editor.commit();

        if (launchCount >= LAUNCHES_UNTIL_PROMPT) {
            showRateDialog(mContext, editor);
        }
    }

    /**
     * The parameter hides the static field; the listeners below capture this parameter and the
     * editor that app_launched opened.
     */
    static public void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setTitle("Rate the game");

        LinearLayout ll = new LinearLayout(mContext);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(mContext);
        tv.setText("If you enjoy this game, please take a moment to rate it. Thanks for your support!");
        tv.setPadding(4, 0, 4, 10);
        ll.addView(tv);

        Button b1 = new Button(mContext);
        b1.setText("Rate");
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // With the flag set, app_launched returns before it reads or writes the count.
                editor.putBoolean("dontshowagain", true);
                editor.commit();
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName())));
            }
        });
        ll.addView(b1);

        Button b2 = new Button(mContext);
        b2.setText("Remind me later");
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only the count is cleared; dontshowagain stays false, so five more launches
                // bring the prompt back.
                editor.putLong("launch_count", 0);
                editor.commit();
            }
        });
        ll.addView(b2);

        Button b3 = new Button(mContext);
        b3.setText("No, thanks");
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the same flag as "Rate" but opens nothing.
                dialog.dismiss();
                editor.putBoolean("dontshowagain", true);
                editor.commit();
            }
        });
        ll.addView(b3);

        // Views appear in the order they were added: the text, then Rate, Remind me later and No,
        // thanks.
        dialog.setContentView(ll);
        dialog.show();
    }
}
