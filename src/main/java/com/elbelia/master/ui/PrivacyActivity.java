/*
 * Shows the privacy text on a dark screen and turns a stretch near its end into a tappable,
 * colored link, then wires the agree button, the close icon and a scroll to the bottom. onCreate
 * must call setContentView before any findCachedView call, because each lookup asks the window for
 * the view and keeps the result in viewCache for later calls.
 */
package com.elbelia.master.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elbelia.master.R;

import app.blacklist.ViewIds;
import app.ui.callbacks.AgreeClickListener;
import app.booster.core.callbacks.CloseClickListener;
import app.ui.callbacks.PrivacyLinkSpan;
import app.ui.callbacks.ScrollToBottomRunnable;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyActivity extends AppCompatActivity {

    /**
     * Maps a view id to the view found for it. It is created on the first lookup.
     */
    public HashMap<Integer, View> viewCache;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports this screen to analytics under the class's simple name before the layout is
        // built.
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, PrivacyActivity.class.getSimpleName(), null);
        getWindow().setStatusBarColor(Color.parseColor("#161d29"));
        setContentView(R.layout.activity_privacy);
        String privacyText = getString(R.string.privacy_content4);
        Intrinsics.checkNotNullExpressionValue(privacyText, "getString(R.string.privacy_content4)");
        // The closing part of the text is shown as a clickable, colored link
        SpannableString spannableString = new SpannableString(privacyText);
        // The span runs from length - 15 up to length - 1, so it covers the 14 characters before
        // the final one. For a 100-character text that is 85..99, which leaves the last character
        // plain. A text shorter than 15 characters gives a negative start, and setSpan throws.
        spannableString.setSpan(new PrivacyLinkSpan(this), privacyText.length() - 15, privacyText.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1562db")), privacyText.length() - 15, privacyText.length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        TextView privacyView = (TextView) findCachedView(ViewIds.tv_privacy);
        Intrinsics.checkNotNullExpressionValue(privacyView, "tv_privacy");
        // A TextView only passes taps to a clickable span when it has LinkMovementMethod. Without
        // it the link would be drawn but PrivacyLinkSpan would never receive a click.
        privacyView.setMovementMethod(LinkMovementMethod.getInstance());
        privacyView.setText(spannableString);
        ((Button) findCachedView(ViewIds.btn_start)).setOnClickListener(new AgreeClickListener(this));
        ((ImageView) findCachedView(ViewIds.iv_close)).setOnClickListener(CloseClickListener.INSTANCE);
        ((ScrollView) findCachedView(ViewIds.scorllView)).post(new ScrollToBottomRunnable(this));
    }

    /**
     * Returns the view for id and calls findViewById only on the first request. A null result is
     * stored too, but get then returns null again, so a missing view is looked up anew on every
     * call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
