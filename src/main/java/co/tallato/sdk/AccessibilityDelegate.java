package co.tallato.sdk;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * Tells accessibility services what a double tap on a pass text does (for example, that it changes
 * the pass colours): the text is announced as the label of the view's click action.
 */
public class AccessibilityDelegate extends AccessibilityDelegateCompat {

    private final String clickActionLabel;

    public AccessibilityDelegate(String clickActionLabel) {
        this.clickActionLabel = clickActionLabel;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK, clickActionLabel));
    }
}
