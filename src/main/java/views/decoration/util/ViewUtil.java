/*
 * Collects static helpers for the trade screen. One helper walks a view tree breadth-first and
 * gathers every descendant that has an id. The rest track which trading account is active. Login
 * state lives in UserCache as per-kind login flags, per-kind account ids and a last-login record
 * written as "type|id". isTradeLogin and isTrsTradeLogin compare all three, and
 * switchCurrentTradeLoginAccount writes them together. Each of the two bottom-sheet pickers is
 * held in a static field that blocks a second copy until dismissal clears it, and a pick is
 * reported through OnAccountSwitch or routed to a login screen.
 */
package views.decoration.util;

import activity.LoginTRSCounterActivity;
import activity.WebViewActivity;

import adapter.TradeAccountDialogAdapter;
import adapter.TradeAccountDialogAdapter2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.UserCache;

import bean.CounterBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meldatro.R;

import event.CounterAccountNoEvent;
import event.CounterLoginSuccessEvent;
import event.TrsCounterLoginSuccessEvent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import utils.FormatUtils;
import utils.LogUtils;

/**
 * 页面视图扩展 - 取子视图.
 */
public class ViewUtil {
    public static final int fromTradeFragment = 0;
    public static final int fromOrderFirmFragment = 0;

    /**
     * Walks the tree breadth-first with a queue, so results come level by level. The root itself
     * is never included, and a null or non-group view yields an empty list. Groups without an id
     * are still descended into even though they are not added.
     */
    public static List<View> getChildViewWithId(View view) {
        List<View> childList = new ArrayList<>();
        if (view != null && view instanceof ViewGroup) {
            ViewGroup root = (ViewGroup) view;
            LinkedList<ViewGroup> list = new LinkedList<>();
            list.add(root);
            while (!list.isEmpty()) {
                ViewGroup viewGroup = list.removeFirst();
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    View childView = viewGroup.getChildAt(i);
                    if (childView instanceof ViewGroup) {
                        list.addLast((ViewGroup) viewGroup.getChildAt(i));
                    }
                    // -1 is View.NO_ID, so only views that were given an id are collected.
                    if (childView.getId() != -1)
                        childList.add(childView);
                }
            }
        }
        return childList;
    }


    ///---------------------- 交易页面 - 交易账户相关 ----------------------

    @SuppressLint("StaticFieldLeak")
    private static BottomSheetDialog tradeAccountDialog;

    /**
     * Accessors used by the dialog's own listeners. A null value means no account picker is open,
     * so the next show call may build one.
     */
    static BottomSheetDialog getTradeAccountDialog() {
        return tradeAccountDialog;
    }

    static void setTradeAccountDialog(BottomSheetDialog dialog) {
        tradeAccountDialog = dialog;
    }


    /**
     * Reads the id half of the last-login record: "2|A1" gives "A1". A null record, or one without
     * a pipe, throws inside the try and yields an empty string instead.
     */
    public static String getLastTradeId() {
        try {
            return UserCache.getLastTradeLoginInfo().split("\\|")[1];
        } catch (Exception e) {
            return "";
        }
    }

    public static String getLastTradeInfo() {
        return UserCache.getLastTradeLoginInfo();
    }

    /**
     * Parses the type half of the same record, so "4|A1" gives 4. A missing record, no pipe or a
     * non-number falls back to -1, the same value as OnAccountSwitch.noLogin.
     */
    public static int getLastTradeType() {
        try {
            return Integer.parseInt(UserCache.getLastTradeLoginInfo().split("\\|")[0]);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * At most one of the two checks can be true, because each requires the last-login type to be
     * its own kind (2 or 4). With neither true, the result is noLogin.
     */
    public static int getTradeLoginType() {
        if (isTradeLogin()) return OnAccountSwitch.tradeAccountType;
        if (isTrsTradeLogin()) return OnAccountSwitch.trsType;
        return OnAccountSwitch.noLogin;
    }

    /**
     * 是否有交易账戶登入。
     *
     * @return true - 登入；false - 未登入
     */
    public static boolean isTradeLogin() {
        // All three must agree: the trade-account flag is set, the last login was of type 2, and
        // its id equals the stored trade id. After tradeLogout clears the flag, this turns false
        // even though the record still names the account.
        return UserCache.isLoginTradeAccount()
                && getLastTradeType() == OnAccountSwitch.tradeAccountType
                && TextUtils.equals(getLastTradeId(), UserCache.getTradeId());
    }

    /**
     * Same three-way check for the TRS kind, type 4, against the stored TRS id.
     */
    public static boolean isTrsTradeLogin() {
        return UserCache.isLoginTrsTradeAccount()
                && getLastTradeType() == OnAccountSwitch.trsType
                && TextUtils.equals(getLastTradeId(), UserCache.getTrsTradeId());
    }

    /**
     * Marks the trade account as logged in and clears the show-account-list flag, which the logout
     * methods set back to true.
     */
    public static void setTradeLoginState() {
        UserCache.saveShowTradeAccountList(false);
        UserCache.saveLoginTradeAccount(true);
    }

    /**
     * TRS counterpart: clears the same flag but sets the TRS login flag.
     */
    public static void setTrsLoginState() {
        UserCache.saveShowTradeAccountList(false);
        UserCache.saveLoginTrsTradeAccount(true);
    }

    /**
     * The type constants double as the account type codes that CounterBean.getType returns in the
     * pickers (2 and 4), and as the values getTradeLoginType reports.
     */
    public interface OnAccountSwitch {
        int noLogin = -1;
        int tradeAccountType = 2;
        int trsType = 4;

        /**
         * Receives the chosen kind and account id. The pickers call it only for a different
         * account whose kind needs no further login.
         */
        void onSure(int type, String accountID);

        void onCancel();
    }

    /**
     * 显示账户列表切换的弹出窗口。
     */
    public static void showAccountSwitchDialog(
        int trsAccountType,
        String accountNo,
        List<CounterBean> datas,
        Context context,
        OnAccountSwitch onAccountSwitch
    ) {
        // Only one dialog is shown at a time. A second call is ignored until the first one is
        // cancelled or dismissed, or its activity is destroyed.
        if (tradeAccountDialog != null) {
            // A previous picker only gives way if its owner activity has been destroyed. One built
            // from a non-activity context has no owner and keeps blocking until it is dismissed.
            Activity owner = tradeAccountDialog.getOwnerActivity();
            if (owner == null || !owner.isDestroyed()) return;
        }
        tradeAccountDialog = new BottomSheetDialog(context);
        // Recording the owner is what lets the guard above detect a destroyed activity.
        if (context instanceof Activity) tradeAccountDialog.setOwnerActivity((Activity) context);
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_trade_account, null);
        LinearLayout llDialogTrs = contentView.findViewById(R.id.ll_dialog_trs);
        TextView tvTrsStatus = llDialogTrs.findViewById(R.id.tv_trs_status);
        // trsAccountType picks the status text of the TRS row: 0 is not opened, 1 and 2 are under
        // review, and 3 and 5 have their own texts. Any other value hides the row.
        switch (trsAccountType) {
            case 0:
                tvTrsStatus.setText(context.getString(R.string.trs_status_not_opened));
                //未开户
                llDialogTrs.setClickable(true);
                llDialogTrs.setEnabled(true);
                llDialogTrs.setVisibility(View.VISIBLE);
                break;
            case 1:
            case 2:
                tvTrsStatus.setText(context.getString(R.string.trs_status_reviewing));
                llDialogTrs.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvTrsStatus.setText(context.getString(R.string.trs_status_code_3));
                llDialogTrs.setVisibility(View.VISIBLE);
                break;
            case 5:
                tvTrsStatus.setText(context.getString(R.string.trs_status_code_5));
                llDialogTrs.setVisibility(View.VISIBLE);
                break;
            default:
                llDialogTrs.setVisibility(View.GONE);
                break;
        }
        llDialogTrs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the TRS account is under review (1 or 2), the row only shows a message.
                // For every other status it closes the picker and opens WebViewActivity instead.
                if (trsAccountType == 1 || trsAccountType == 2) {
                    FormatUtils.showMessage("当前全球融资账户正在审核中");
                } else {
                    getTradeAccountDialog().dismiss();
                    //跳轉到申请交易账户网页
                    Intent i = new Intent(context, WebViewActivity.class);
                    i.putExtra("type", 10001);
                    context.startActivity(i);
                }
            }
        });
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the current account number alongside the list, and the click handler
        // below indexes the same datas list by position.
        final BaseQuickAdapter<CounterBean, BaseViewHolder> balance
            = new TradeAccountDialogAdapter(datas, accountNo);
        recyclerView.setAdapter(balance);
        balance.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
                CounterBean counterBean = datas.get(pos);
                LogUtils.log("TradeFragment,counterBean===" + counterBean.getAccountId());
                // Tapping the account already in use only closes the sheet, without calling back.
                if (accountNo.equals(counterBean.getAccountId())) {
                    getTradeAccountDialog().dismiss();
                } else {
                    // Type 2 is reported straight away. Type 4 is reported only when a TRS token
                    // is cached for that id; otherwise the login screen is opened with the id and
                    // onSure is not called. Other types close the sheet without any callback.
                    if (counterBean.getType() == 2) {
                        onAccountSwitch.onSure(OnAccountSwitch.tradeAccountType, counterBean.getAccountId());
                    } else if (counterBean.getType() == 4) {
                        if (UserCache.getTrsUserToken(counterBean.getAccountId()).isEmpty()) {
                            //牛牛账户需要登入
                            Intent i = new Intent(context, LoginTRSCounterActivity.class);
                            i.putExtra("account", counterBean.getAccountId());
                            context.startActivity(i);
                        } else {
                            //牛牛账户不需要登入
                            onAccountSwitch.onSure(OnAccountSwitch.trsType, counterBean.getAccountId());
                        }
                    }
                    // Dismissing fires the dismiss listener, which clears the static field so a
                    // later call can open a new picker.
                    getTradeAccountDialog().dismiss();
                }
            }
        });
        // Runs after the switch, so with two or more accounts the TRS row is hidden whatever its
        // status.
        if (datas.size() > 1) {
            llDialogTrs.setVisibility(View.GONE);
        }
        // Both listeners reset the static holder. Leaving it set would make every later call
        // return at the guard until the owner activity is destroyed.
        tradeAccountDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                setTradeAccountDialog(null);
            }
        });
        tradeAccountDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setTradeAccountDialog(null);
            }
        });
        // The view was inflated with a null parent, so it is attached here before the sheet is
        // shown.
        tradeAccountDialog.setContentView(contentView);
        tradeAccountDialog.show();
    }

    @SuppressLint("StaticFieldLeak")
    private static BottomSheetDialog tradeAccountDialog2;

    static BottomSheetDialog getTradeAccountDialog2() {
        return tradeAccountDialog2;
    }

    static void setTradeAccountDialog2(BottomSheetDialog dialog) {
        tradeAccountDialog2 = dialog;
    }

    /**
     * 显示账户列表切换的弹出窗口。
     */
    public static void showAccountSwitchDialog2(
        String accountID,
        List<CounterBean> datas,
        Context context,
        OnAccountSwitch onAccountSwitch
    ) {
        // Same single-instance guard as the first picker, but on its own field, so the two pickers
        // do not block each other.
        if (tradeAccountDialog2 != null) {
            Activity owner = tradeAccountDialog2.getOwnerActivity();
            if (owner == null || !owner.isDestroyed()) return;
        }
        // Built like showAccountSwitchDialog but without the TRS status row: a list, the same
        // click routing and the same cleanup on cancel or dismiss.
        tradeAccountDialog2 = new BottomSheetDialog(context);
        if (context instanceof Activity) tradeAccountDialog2.setOwnerActivity((Activity) context);
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_trade_account2, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final BaseQuickAdapter<CounterBean, BaseViewHolder> balance = new TradeAccountDialogAdapter2(datas, accountID);
        recyclerView.setAdapter(balance);
        balance.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
                CounterBean counterBean = datas.get(pos);
                LogUtils.log("TradeFragment,counterBean===" + counterBean.getAccountId());
                if (accountID.equals(counterBean.getAccountId())) {
                    getTradeAccountDialog2().dismiss();
                } else {
                    if (counterBean.getType() == 2) {
                        onAccountSwitch.onSure(OnAccountSwitch.tradeAccountType, counterBean.getAccountId());
                    } else if (counterBean.getType() == 4) {
                        if (UserCache.getTrsUserToken(counterBean.getAccountId()).isEmpty()) {
                            //牛牛账户需要登入
                            Intent i = new Intent(context, LoginTRSCounterActivity.class);
                            i.putExtra("account", counterBean.getAccountId());
                            context.startActivity(i);
                        } else {
                            //牛牛账户不需要登入
                            onAccountSwitch.onSure(OnAccountSwitch.trsType, counterBean.getAccountId());
                        }
                    }
                    getTradeAccountDialog2().dismiss();
                }
            }
        });
        tradeAccountDialog2.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                setTradeAccountDialog2(null);
            }
        });
        tradeAccountDialog2.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setTradeAccountDialog2(null);
            }
        });
        tradeAccountDialog2.setContentView(contentView);
        tradeAccountDialog2.show();
    }

    /**
     * 切入交易账户.
     *
     * @param type     账户类型: 2 - 交易账户; 4 - 牛牛账户；
     * @param tradeId  交易ID
     * @param isNotify true -> 切入过程中发送相关事件；false -> 切入过程中，不做任何事件触发；
     */
    public static void switchCurrentTradeLoginAccount(int type, String tradeId, boolean isNotify) {
        // Sets the open flag even when type is neither 2 nor 4.
        UserCache.setOpen(true);
        if (type == OnAccountSwitch.tradeAccountType) {
            setTradeLoginState();
            UserCache.saveTradeId(tradeId);
            // With isNotify false the state changes silently. With true, type 2 posts a
            // login-success event and an account-number event, and type 4 posts one TRS event
            // carrying the id.
            if (isNotify) {
                EventBus.getDefault().post(new CounterLoginSuccessEvent());
                EventBus.getDefault().post(new CounterAccountNoEvent(tradeId));
            }
        } else if (type == OnAccountSwitch.trsType) {
            setTrsLoginState();
            UserCache.saveTrsTradeId(tradeId);
            if (isNotify) {
                EventBus.getDefault().post(new TrsCounterLoginSuccessEvent(tradeId));  // 通知更新UI
            }
        }
        // Written last for every type. After switching with (4, "B7") the record is "4|B7", and
        // isTrsTradeLogin holds while the TRS flag and id match.
        UserCache.saveLastTradeLoginInfo(type + "|" + tradeId);
    }

    /**
     * Clears only the trade-account flag and shows the account list again. The TRS login and the
     * last-login record stay, so isTradeLogin turns false while isTrsTradeLogin is unaffected.
     */
    public static void tradeLogout() {
        UserCache.saveShowTradeAccountList(true);
        UserCache.saveLoginTradeAccount(false);
    }

    /**
     * Logs out both kinds. When uid is given, its cached TRS token is blanked, so picking that
     * account later routes to the login screen.
     */
    public static void tradeLogoutAll(String uid) {
        UserCache.saveShowTradeAccountList(true);
        UserCache.saveLoginTradeAccount(false);
        UserCache.saveLoginTrsTradeAccount(false);
        if (!TextUtils.isEmpty(uid)) {
            UserCache.saveTrsUserToken(uid, "");
        }
    }

    /**
     * TRS-only logout: the trade-account flag is left as it is.
     */
    public static void trsLogout(String uid) {
        UserCache.saveShowTradeAccountList(true);
        UserCache.saveLoginTrsTradeAccount(false);
        if (!TextUtils.isEmpty(uid)) {
            UserCache.saveTrsUserToken(uid, "");
        }
    }
}
