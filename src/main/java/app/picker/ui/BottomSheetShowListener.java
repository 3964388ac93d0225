/*
 * Listener that, each time its dialog is shown, passes that DialogInterface to
 * SSPickerOptionsBottomSheet's static method b.
 */
package app.picker.ui;

import android.content.DialogInterface;

import com.app.imagepickerlibrary.ui.bottomsheet.SSPickerOptionsBottomSheet;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        SSPickerOptionsBottomSheet.b(dialogInterface);
    }
}
