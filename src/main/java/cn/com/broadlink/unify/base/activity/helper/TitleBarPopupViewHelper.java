/*
 * Builds and places a dropdown PopupWindow that holds a ListView inflated from
 * title_bar_more_listview_layout. Instances come from creater, which captures the Context used for
 * inflation and for the adapter. A string array or list is wrapped in an anonymous
 * TitleBarMoreAdapter and passed to the adapter overload, which builds the 160dp-wide window and
 * wires item clicks. showPopupView acts as a toggle: it dismisses a showing popup, or otherwise
 * computes screen coordinates from the anchor view and shows it there.
 */
package cn.com.broadlink.unify.base.activity.helper;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.com.broadlink.tool.libs.common.tools.BLConvertUtils;
import cn.com.broadlink.tool.libs.common.ui.listener.OnSingleItemClickListener;
import cn.com.broadlink.unify.base.activity.adapter.TitleBarMoreAdapter;

import com.norvidor.acfreedom.R;

import java.util.Arrays;
import java.util.List;

public class TitleBarPopupViewHelper {

    private Context             mContext;

    /**
     * Private, so instances are obtained through creater.
     */
    private TitleBarPopupViewHelper(Context context) {
        mContext = context;
    }

    /**
     * The height wraps the list content and the width is given by the caller. The popup is made
     * focusable so it receives input while shown.
     */
    private PopupWindow createPopupView(View view, int width) {
        PopupWindow popupWindow = new PopupWindow(view
                , width, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        return popupWindow;
    }

    public PopupWindow createListPopupView(String[] items, final OnSingleItemClickListener onSingleItemClickListener){
        // Arrays.asList gives a fixed-size list backed by the array, so calling add or remove on
        // the resulting ArrayAdapter would throw UnsupportedOperationException.
        List<String> sripptlist = Arrays.asList(items);

        return createListPopupView(sripptlist,onSingleItemClickListener);
    }


    /**
     * Works only on popups built by createListPopupView, because it looks up more_list_view inside
     * the content view.
     */
    public BaseAdapter getAdapter(PopupWindow popupWindow){
        View view = popupWindow.getContentView();
        ListView listView = (ListView)view.findViewById(R.id.more_list_view);
        return (BaseAdapter)listView.getAdapter();
    }

    /**
     * Uses the needCalOffset = true placement, which puts the popup 40dp below the base y.
     */
    public void showPopupView(PopupWindow popupWindow, View rootView){
        showPopupView(popupWindow,rootView,true);
    }

    public PopupWindow createListPopupView(List<String> sripptlist, final OnSingleItemClickListener onSingleItemClickListener) {

        // TextContent reads from the same list the adapter was built with, so the row text and the
        // adapter's count stay in step.
        final TitleBarMoreAdapter titleBarMoreAdapter = new TitleBarMoreAdapter<String>(mContext, sripptlist) {
            @Override
            public String TextContent(int position) {
                return sripptlist.get(position);
            }
        };

        return createListPopupView(titleBarMoreAdapter,onSingleItemClickListener);
    }

    /**
     * A null popup is ignored; otherwise each call flips the popup between shown and dismissed.
     */
    public void showPopupView(PopupWindow popupWindow, View rootView,boolean needCalOffset) {
        if (popupWindow == null){
            return;
        }

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            int[] location = new int[2];
            rootView.getLocationOnScreen(location);
            // The popup's right edge lands 40dp to the right of the anchor's left edge. Example at
            // density 2 with the anchor at x=1000px: 1000 - 320 (160dp) + 80 (40dp) = 760.
            int x = location[0]-popupWindow.getWidth()+BLConvertUtils.dp2px(40);
            int y = location[1]+ BLConvertUtils.dp2px(12);
            showPopupView(x, y, popupWindow,rootView,needCalOffset);
        }

    }

    public void showPopupView(int x, int y, PopupWindow popupWindow, View rootView,boolean needCalHeight) {

        // With the flag true, y gets another 40dp; with it false, y gets the anchor height minus
        // 20dp. Example at density 2, anchor top 100px and height 96px: true gives 100+24+80 =
        // 204, false gives 100+24+96-40 = 180.
        popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, x,
                needCalHeight ? y+ BLConvertUtils.dp2px(40) : y+rootView.getHeight()- BLConvertUtils.dp2px(20));
    }

    public PopupWindow createListPopupView(BaseAdapter adapter,final OnSingleItemClickListener onSingleItemClickListener){
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View layout = mInflater.inflate(R.layout.title_bar_more_listview_layout, null);
        final PopupWindow popupWindow = createPopupView(layout, BLConvertUtils.dp2px(160));
        ListView listView = (ListView) layout.findViewById(R.id.more_list_view);
        // The caller's listener, when given, runs first; the popup is then dismissed in either
        // case.
        listView.setOnItemClickListener(new OnSingleItemClickListener() {
            @Override
            public void doOnClick(AdapterView<?> parent, View view, int position, long id) {
                if (onSingleItemClickListener != null) {
                    onSingleItemClickListener.onItemClick(parent, view, position, id);
                }
                popupWindow.dismiss();
            }
        });
        listView.setAdapter(adapter);
        return popupWindow;
    }

    public static TitleBarPopupViewHelper creater(Context context){
        return new TitleBarPopupViewHelper(context);
    }
}
