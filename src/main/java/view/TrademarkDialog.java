/*
 * Builds a search dialog pinned to the top of the window, with a text field, a grid of suggestion
 * items and a search label. Tapping a grid item copies its title into the field. Tapping the label
 * posts the field's text on the default EventBus and shows a toast, but leaves the dialog open.
 * onCreate sets the window's size and position before it attaches the content view.
 */
package view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.quavifen.zunlan.R;
import com.quavifen.zunlan.fragment2.adapter.TrademarkDialogAdapter;

import dao.EventBusDao.MessageEvent;

import es.dmoral.toasty.Toasty;

import org.greenrobot.eventbus.EventBus;

public class TrademarkDialog extends Dialog {
    private Context mContext;
    private EditText edt;
    private TextView tv;
    private RecyclerView rcl;

    public TrademarkDialog(@NonNull Context context) {
        // When no theme is given, the dialog uses the DialogBottom style.
        this(context, R.style.DialogBottom);
        // onCreate inflates and measures with mContext, which every constructor assigns.
        this.mContext = context;
    }

    public TrademarkDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    protected TrademarkDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Because the view is inflated with a null parent, the layout's root size attributes are
        // not applied, so the window attributes set below decide the dialog's size.
        View v = View.inflate(mContext, R.layout.trademark_dialog_layout, null);


        edt = (EditText) v.findViewById(R.id.trademark_dialog_edt);
        tv = (TextView) v.findViewById(R.id.trademark_dialog_tv);
        rcl = (RecyclerView) v.findViewById(R.id.trademark_dialog_rcl);
        //实例化GridLayoutManager，设置4列
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        //设置RecyclerView方向
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        //RecyclerView设置布局，这里传入gridLayoutManager也就是GridLayoutManager对象
        rcl.setLayoutManager(gridLayoutManager);

        final TrademarkDialogAdapter trademarkDialogAdapter = new TrademarkDialogAdapter(mContext);
        // A tapped item replaces the field's current text rather than appending to it, and no
        // search is posted until the label is tapped.
        trademarkDialogAdapter.setListener(new TrademarkDialogAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String title) {
                edt.setText(title);
            }
        });
        rcl.setAdapter(trademarkDialogAdapter);


        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field's content is sent as it is, even an empty string, together with a
                // fixed second argument.
                EventBus.getDefault().post(new MessageEvent(edt.getText().toString(), "搜索关键词"));
                Toasty.info(mContext, "搜索中...").show();
            }
        });

        getWindow().setGravity(Gravity.TOP);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 200dp is converted to pixels for the current screen density, so a density of 2.0 gives
        // 400 px, and the cast drops any fractional part.
        lp.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200f, mContext.getResources().getDisplayMetrics());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        // Touching outside the dialog cancels it.
        setCanceledOnTouchOutside(true);
        setContentView(v);
    }
}
