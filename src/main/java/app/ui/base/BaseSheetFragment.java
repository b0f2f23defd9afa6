/*
 * Bottom sheet base that adds itself to a FragmentManager with a plain transaction and calls the
 * onSheetStart hook from onDestroy. Subclasses override that hook to run code when the sheet is
 * destroyed.
 */
package app.ui.base;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseSheetFragment extends BottomSheetDialogFragment {
    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkParameterIsNotNull(manager, "manager");

        // commit throws IllegalStateException once the manager has saved its state. The exception
        // is swallowed, so in that case the sheet is simply not shown.
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            Intrinsics.checkExpressionValueIsNotNull(transaction, "manager.beginTransaction()");
            transaction.add(this, tag);
            transaction.commit();
        } catch (IllegalStateException e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.onSheetStart();
    }

    public void onSheetStart() {
    }
}
