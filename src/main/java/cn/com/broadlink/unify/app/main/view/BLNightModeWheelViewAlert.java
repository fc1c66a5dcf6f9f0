/*
 * Builds a bottom-sheet picker for a duration in milliseconds, split into an hour wheel and a
 * minute wheel, and styles the NumberPicker divider through reflection. showAlert() turns the
 * incoming value into two wheel positions and shows the dialog. Only the confirm button turns the
 * wheels back into milliseconds for the listener, while cancel and outside taps just close it.
 */
package cn.com.broadlink.unify.app.main.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.unify.app.R;
import cn.com.broadlink.unify.libs.multi_language.BLMultiResourceFactory;

import java.lang.reflect.Field;

public class BLNightModeWheelViewAlert {

    /**
     * Finds NumberPicker's private divider field by name and replaces it with a solid color
     * drawable; if no such field exists the loop ends with no change, and failures are only
     * printed.
     */
    public static void setNumberPickerDividerColor(NumberPicker picker, int color) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, new ColorDrawable(color));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * Same reflection lookup for the divider thickness in pixels; any exception is printed and
     * swallowed.
     */
    public static void setNumberPickerDividerHeight(NumberPicker picker, int height) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDividerHeight")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, height);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    public static Dialog showAlert(final Context context, int value, String title, final OnValueSelectListener onItemClickLister) {

        final Dialog dlg = new Dialog(context, R.style.MMTheme_DataSheet);

        final LinearLayout layout = (LinearLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bl_alert_wheel_view_layout, null);
        // A minimum width far beyond usual screen widths makes the sheet stretch across the whole
        // window.
        final int cFullFillWidth = 10000;
        layout.setMinimumWidth(cFullFillWidth);

        Button btnCancel = layout.findViewById(R.id.btn_cancel);
        Button btnSure = layout.findViewById(R.id.btn_sure);
        TextView title_view = layout.findViewById(R.id.title_view);
        final NumberPicker wheel_min = layout.findViewById(R.id.wheel_min);
        TextView min_unit_view = layout.findViewById(R.id.min_unit_view);
        final NumberPicker wheel_second = layout.findViewById(R.id.wheel_second);
        TextView second_unit_view = layout.findViewById(R.id.second_unit_view);

        String cancel = BLMultiResourceFactory.text(R.string.common_general_button_cancel);
        String confirm = BLMultiResourceFactory.text(R.string.common_general_button_confirm);
        String hour = BLMultiResourceFactory.text(R.string.common_general_hour);
        String minute = BLMultiResourceFactory.text(R.string.common_general_minute);
        btnCancel.setText(cancel);
        btnSure.setText(confirm);
        min_unit_view.setText(hour);
        second_unit_view.setText(minute);
        title_view.setText(title);

        // Splits the milliseconds into whole hours and leftover minutes, e.g. 5,400,000 gives
        // 5400000/60/60/1000 = 1 and (5400000/1000)%3600/60 = 5400%3600/60 = 30, so wheel_min is
        // set to 1 and wheel_second to 30; leftover seconds are dropped.
        int hour_value = (value / 60) / 60 / 1000;
        int second_value = (value / 1000) % 3600 / 60;

        // Hours run 0 to 24 and carry the hour label; blocking descendant focus keeps the picker's
        // inner text field from taking focus.
        wheel_min.setMaxValue(24);
        wheel_min.setMinValue(0);
        wheel_min.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel_min.setValue(hour_value);
        setNumberPickerDividerColor(wheel_min, context.getResources().getColor(R.color.listDivideLine));
        setNumberPickerDividerHeight(wheel_min, BLConvertUtils.dp2px(1.0F));


        // Minutes run 0 to 59 and carry the minute label.
        wheel_second.setMaxValue(59);
        wheel_second.setMinValue(0);
        wheel_second.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel_second.setValue(second_value);
        setNumberPickerDividerColor(wheel_second, context.getResources().getColor(R.color.listDivideLine));
        setNumberPickerDividerHeight(wheel_second, BLConvertUtils.dp2px(1.0F));

        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reverses the split: hours times 3,600,000 plus minutes times 60,000, so 1 and 30
                // give 5,400,000; the largest pick, 24 and 59, gives 89,940,000, well inside int
                // range.
                int hourvalue = wheel_min.getValue() * 3600 * 1000;
                int secondvalue = wheel_second.getValue() * 60 * 1000;
                int value = hourvalue + secondvalue;
                onItemClickLister.onSelect(value);
                dlg.dismiss();
            }
        });

        // Anchors the window to the bottom and applies the changed attributes before the content
        // is set and the dialog shown.
        final Window dlgwindow = dlg.getWindow();
        WindowManager.LayoutParams lp = dlgwindow.getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(layout);
        dlg.show();
        return dlg;
    }


    /**
     * Receives the chosen duration in milliseconds, once per confirm press, just before the dialog
     * closes.
     */
    public interface OnValueSelectListener {
        void onSelect(int value);
    }

}
