/*
 * Click handler for the contact rows of a HelpFragment: id 0 opens the dialer with the support
 * phone and id 1 opens an e-mail chooser addressed to support, each started from the fragment.
 */
package app.profile;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.home.AppConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HelpContactClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    // 0 dials the support phone, 1 writes an e-mail to support.
    public final int id;
    public final Object fragment;

    @Override
    public final Unit invoke(View view) {
        // Both branches reject a null clicked view first; any id other than 0 or 1 throws a
        // NullPointerException.
        switch (this.id) {
            case 0:
                Intrinsics.checkParameterIsNotNull(view, "it");
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:" + AppConfig.supportPhone));
                ((HelpFragment) this.fragment).startActivity(intent);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkParameterIsNotNull(view, "it");
                Uri fromParts = Uri.fromParts("mailto", AppConfig.supportEmail, null);
                // SENDTO with a mailto URI limits the chooser to apps that handle that scheme; the
                // subject is prefilled.
                Intent intent2 = new Intent("android.intent.action.SENDTO", fromParts);
                intent2.putExtra("android.intent.extra.SUBJECT", "Support");
                ((HelpFragment) this.fragment).startActivity(Intent.createChooser(intent2, "Send via..."));
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    /**
     * The target is stored as Object, but both branches cast it to HelpFragment, so any other
     * object fails with ClassCastException on the first click.
     */
    public HelpContactClickListener(int id, Object obj) {
        super(1);
        this.id = id;
        this.fragment = obj;
    }
}
