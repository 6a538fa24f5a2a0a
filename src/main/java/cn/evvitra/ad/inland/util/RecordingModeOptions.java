/*
 * Wires up and draws four recording-mode cards in a fixed order: auto, manual, timing, then
 * bluetooth. bind gives each card a click listener that reports the card's position. render uses
 * the same positions to mark one card selected, swap its icon and check mark, and rebuild its
 * accessibility text. The lists in both methods must keep this order, because one index i is used
 * across all of them and is also passed to RecordingMode.title and description.
 */
package cn.evvitra.ad.inland.util;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.dallatra.com.R;
import app.dallatra.com.databinding.ViewRecordingModeOptionsBinding;

import com.solrino.coach.model.RecordingMode;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Single shared instance; the object holds no state of its own.
 */
public final class RecordingModeOptions {
    @NotNull
    public static final RecordingModeOptions INSTANCE = new RecordingModeOptions();

    public final void bind(@NotNull ViewRecordingModeOptionsBinding binding, @NotNull final Function1<? super Integer, Unit> onSelected) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(onSelected, "onSelected");
        int i = 0;
        // Positions 0 to 3 follow this list's order, so reordering it changes which index
        // onSelected receives for each card.
        for (LinearLayout card : CollectionsKt.listOf(
                binding.flAuto,
                binding.flManual,
                binding.llTiming,
                binding.flBluetooth)) {
            int next = i + 1;
            // Guards the counter against wrapping past the int range; with four cards it is never
            // negative.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            final int index = i;
            card.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    RecordingModeOptions.onOptionClick(onSelected, index, view);
                }
            });
            i = next;
        }
    }

    /**
     * Forwards the index captured at bind time to the callback.
     */
    public static final void onOptionClick(Function1 onSelected, int index, View view) {
        Intrinsics.checkNotNullParameter(onSelected, "$onSelected");
        onSelected.invoke(index);
    }

    /**
     * Exactly one card is selected when selectedIndex is 0 to 3, and any other value leaves all
     * four unselected. disabled turns every card off at once, regardless of selection.
     */
    public final void render(@NotNull ViewRecordingModeOptionsBinding binding, int selectedIndex, boolean disabled) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        List<LinearLayout> cards = CollectionsKt.listOf(
                binding.flAuto,
                binding.flManual,
                binding.llTiming,
                binding.flBluetooth);
        List<ImageView> icons = CollectionsKt.listOf(
                binding.ivAutoIcon,
                binding.ivManualIcon,
                binding.ivTimingIcon,
                binding.ivBluetoothIcon);
        List<ImageView> checkMarks = CollectionsKt.listOf(
                binding.tvAutoSelected,
                binding.tvManualSelected,
                binding.tvTimingSelected,
                binding.tvBluetoothSelected);
        List<Integer> selectedIcons = CollectionsKt.listOf(
                Integer.valueOf(R.drawable.mode_auto_selected),
                Integer.valueOf(R.drawable.mode_manual_selected),
                Integer.valueOf(R.drawable.mode_timing_selected),
                Integer.valueOf(R.drawable.mode_bluetooth_selected));
        List<Integer> defaultIcons = CollectionsKt.listOf(
                Integer.valueOf(R.drawable.mode_auto_default),
                Integer.valueOf(R.drawable.mode_manual_default),
                Integer.valueOf(R.drawable.mode_timing_default),
                Integer.valueOf(R.drawable.mode_bluetooth_default));
        int i = 0;
        for (LinearLayout card : cards) {
            int next = i + 1;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // For example, selectedIndex 2 marks only the timing card, which gets the selected
            // background, its selected icon and a checked mark.
            boolean selected = i == selectedIndex;
            card.setEnabled(!disabled);
            card.setSelected(selected);
            card.setBackgroundResource(selected ? R.drawable.mode_card_selected : R.drawable.mode_card_default);
            icons.get(i).setImageResource((selected ? selectedIcons.get(i) : defaultIcons.get(i)).intValue());
            checkMarks.get(i).setImageResource(selected ? R.drawable.mode_choice_checked : R.drawable.mode_choice_unchecked);
            RecordingMode recordingMode = RecordingMode.INSTANCE;
            // Joins title, description and a selected or unselected label with full-width commas.
            card.setContentDescription(recordingMode.title(i) + "，" + recordingMode.description(i) + "，" + (selected ? "已选择" : "未选择"));
            i = next;
        }
    }
}
