/*
 * Builds the personal-center screen. It reads the stored account name and role number, builds a
 * four-column grid whose titles and icons depend on the role, and fills the profile header from
 * the local Realm record for that account. Grid taps and header clicks open other screens, and
 * some of them are started for a result so onActivityResult can refresh badges, reopen
 * certification or rebuild the whole view. One network call fetches pending counts to set cell
 * badges and the host's message count; the other fetches certification status and routes to the
 * matching screen.
 */
package com.elrivio.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.elrivio.R;
import com.elrivio.entity.CertInfoEntity;
import com.elrivio.entity.Constant;
import com.elrivio.entity.ModelEntity;
import com.elrivio.listener.OnItemClickListener;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.CertStatusResData;
import com.elrivio.realm.UserLoginRealm;
import com.elrivio.ui.ApplyRecordActivity;
import com.elrivio.ui.BrowseHistoryActivity;
import com.elrivio.ui.CommiActivity;
import com.elrivio.ui.CustManageActivity;
import com.elrivio.ui.FavActivity;
import com.elrivio.ui.FeedbackActivity;
import com.elrivio.ui.InfoActivity;
import com.elrivio.ui.KeyScanActivity;
import com.elrivio.ui.KeySecActivity;
import com.elrivio.ui.MainActivity;
import com.elrivio.ui.MyQrCodeActivity;
import com.elrivio.ui.OrderQueryActivity;
import com.elrivio.ui.PortManageActivity;
import com.elrivio.ui.PropManageActivity;
import com.elrivio.ui.ReserAgentActivity;
import com.elrivio.ui.ReserUserActivity;
import com.elrivio.ui.ResidentDealActivity;
import com.elrivio.ui.ResidentPresenceActivity;
import com.elrivio.ui.ResidentReportActivity;
import com.elrivio.ui.ResidentWatchActivity;
import com.elrivio.ui.SettingActivity;
import com.elrivio.ui.SysInfoActivity;
import com.elrivio.ui.UserCertActivity;
import com.elrivio.ui.UserCertFailedActivity;
import com.elrivio.ui.UserCertSuccActivity;
import com.elrivio.ui.UserCertWaitActivity;
import com.elrivio.ui.adapter.GridViewAdapter;
import com.elrivio.util.LogUtil;
import com.elrivio.util.OkGoUtil;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.RealmHelper;
import com.elrivio.util.ToastUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class CenterFragment extends Fragment {

    @BindView(R.id.avatar)
    RoundedImageView avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.role)
    TextView role;
    @BindView(R.id.dept)
    TextView dept;
    @BindView(R.id.user_type)
    TextView userType;
    @BindView(R.id.layout_auth)
    RelativeLayout layoutAuth;
    @BindView(R.id.layout_msg)
    RelativeLayout layoutMsg;
    @BindView(R.id.layout_qr)
    RelativeLayout layoutQr;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Role number that picks the grid contents, the header entries and the tap routing. It starts
     * from the "user_type" preference (default 0) and is then replaced by the Realm record's
     * position when a record exists.
     */
    private int positionId;
    private GridViewAdapter adapter;
    /**
     * Account key from the "user_name" preference, used to find the Realm login record by mobile.
     */
    private String acc;
    /**
     * Each title array is indexed in step with the grid positions that jump handles for one role.
     * titlesAgent[4] is also reused as the only entry for ROLES_JIANG_LAI_AGENT.
     */
    private String[] titlesAgent = { "房源管理", "客源管理", "客户预约", "钥匙管理", "端口申请" };
    private String[] titles = { "我要委托", "办单进度", "我的预约" };
    private String[] titleSecre = { "钥匙管理", "端口管理", "我的预约" };
    private String[] titleReport = { "报备管理", "到场管理", "带看管理", "成交管理", "端口管理" };
    private String[] titleReportService = { "报备审核", "到场审核", "带看审核", "成交审核" };

    /**
     * List shared with the adapter. setPoint changes its entries in place, so the adapter must be
     * notified afterwards for badges to redraw.
     */
    private List<ModelEntity> modelEntities = new ArrayList<>();

    private Realm mRealm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened here, before onCreateView, because initView queries it and the certification
        // callback writes to it. It is paired with the close in onDestroy.
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRealm.close();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_center, container, false);
        // Binding must happen before initView, which reads and changes the bound views.
        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    /**
     * Also rerun from onActivityResult after settings. Each run rereads the preferences and Realm
     * and replaces both the list and the adapter.
     */
    private void initView() {
        acc = PrefUtils.getString(getActivity(), "user_name");
        positionId = PrefUtils.getInteger(getActivity(), "user_type", 0);

        // The grid has four columns, so a five-entry role wraps onto a second row.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // The grid is built here, before positionId is replaced by the Realm record's position
        // below. The cells therefore follow the preference value, while header visibility and tap
        // routing follow the record's value.
        modelEntities = initData();
        adapter = new GridViewAdapter(getActivity(), modelEntities);
        recyclerView.setAdapter(adapter);

        // Every cell tap goes to jump with its adapter position, which must line up with the order
        // initData produced.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                jump(position);
            }
        });

        // The lookup is keyed by the stored account name, and a null result leads to the
        // logged-out branch below.
        UserLoginRealm realm = (UserLoginRealm) RealmHelper.queryByMobile(mRealm, UserLoginRealm.class, acc);
        if (realm != null) {
            positionId = realm.getPosition();
            name.setText(realm.getNickname());
            // The avatar skips the memory cache and keeps only the decoded resource on disk, at
            // original size. The placeholder mipmap shows while it loads.
            Glide.with(this)
                    .load(realm.getAvatar_url())
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .placeholder(R.mipmap.avatar)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(avatar);

            // setMark makes each of these fields invisible when its value is empty, so missing
            // profile data leaves a gap rather than blank text.
            setMark(role, realm.getAgent_zhiwei());
            setMark(dept, realm.getDepartment());
            setMark(company, realm.getCompany());
            userType.setText(realm.getPosition_describe());

            LogUtil.e("tag", "positionId = " + positionId);
            // These branches only make views visible, or hide the three text fields for
            // ROLES_USER. Nothing here hides layoutQr, layoutMsg or layoutAuth, so their starting
            // state comes from the layout. Example: positionId 5 falls in 1–10 and shows the QR
            // and message entries.
            if (positionId == Constant.ROLES_USER) {
                // 未认证用户
                company.setVisibility(View.INVISIBLE);
                role.setVisibility(View.INVISIBLE);
                dept.setVisibility(View.INVISIBLE);
            } else if (positionId >= 1 && positionId <= 10) {
                // 经纪人显示二维码和消息
                layoutQr.setVisibility(View.VISIBLE);
                layoutMsg.setVisibility(View.VISIBLE);
            } else if (positionId == 11) {
                // 钥匙专员不额外显示入口
            } else if (positionId == Constant.ROLES_RESIDENT_COMMISSIONER || positionId == Constant.ROLES_JIANG_LAI_MANAGER || positionId == Constant.ROLES_JIANG_LAI_GENERAL_MANAGER) {
                layoutMsg.setVisibility(View.VISIBLE);
            } else if (positionId == Constant.ROLES_CERTIFIED_MEMBER) {
                // 认证会员 显示认证入口和消息
                layoutAuth.setVisibility(View.VISIBLE);
                layoutMsg.setVisibility(View.VISIBLE);
            } else if (positionId == Constant.ROLES_JIANG_LAI_AGENT) {
                layoutMsg.setVisibility(View.VISIBLE);
            }

            // Only the three reviewer roles fetch counts. Every other role sets the host's center
            // badge to 0, and that cast expects the host to be MainActivity.
            if (positionId == Constant.ROLES_RESIDENT_COMMISSIONER || positionId == Constant.ROLES_JIANG_LAI_MANAGER || positionId == Constant.ROLES_JIANG_LAI_GENERAL_MANAGER) {
                // 刷新小红点
                refreshCounts();
            } else {
                ((MainActivity) getActivity()).showCenterMsg(0);
            }

        } else {
            // 用户登录丢失 请重新登录
            PrefUtils.setBoolean(getActivity(), "user_login", false);
            // With no login record, the code clears the login flag, stores a fixed token string,
            // sends the app back to MainActivity and shows a long toast.
            PrefUtils.setString(getActivity(), "token",
                    "YOUR_GUEST_TOKEN");
            onConnectionConflict();
            ToastUtil.showCenterLongToast(getActivity(), "您的登录已失效，请重新登录");
        }
    }

    /**
     * The response is handled by MyStringCallBack, which updates the four review badges and
     * notifies the adapter.
     */
    private void refreshCounts() {
        OkGoUtil.get(this, "/v2/report/count")
                .execute(new MyStringCallBack());
    }

    /**
     * The value is read as a string and parsed to an int. A missing key gives null, and that or a
     * non-numeric value throws inside the try, leaving the cell unchanged. The keys map to indexes
     * reportCount 0, signCount 1, lookCount 2 and succeedCount 3. Example: {"lookCount":"3"} sets
     * the badge on cell 2 to 3.
     */
    private void setRedPoint(JSONObject obj, String key) {
        try {
            int count = Integer.valueOf(obj.getString(key));
            switch (key) {
                case "reportCount":
                    // 报备列表
                    LogUtil.e("tag", "报备审核 " + count);
                    setPoint(0, count);
                    break;
                case "signCount":
                    // 到场列表
                    LogUtil.e("tag", "到场审核 " + count);
                    setPoint(1, count);
                    break;
                case "lookCount":
                    // 带看列表
                    LogUtil.e("tag", "带看审核 " + count);
                    setPoint(2, count);
                    break;
                case "succeedCount":
                    // 成交列表
                    LogUtil.e("tag", "成交审核 " + count);
                    setPoint(3, count);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The size check lets roles with fewer cells ignore an index. A count of 0 only turns the
     * badge off and keeps the old number. A nonzero count turns it on and stores the number, and
     * the caller must then notify the adapter.
     */
    private void setPoint(int position, int count) {
        if (modelEntities.size() > position) {
            ModelEntity entity = modelEntities.get(position);
            if (count == 0) {
                entity.setShowNum(false);
            } else {
                entity.setShowNum(true);
                entity.setNums(count);
                modelEntities.set(position, entity);
            }
        }
    }

    /**
     * Restarts MainActivity with FLAG_ACTIVITY_NEW_TASK and broadcasts the back-to-index action.
     * Both calls need the fragment attached, since getActivity is used directly.
     */
    protected void onConnectionConflict() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
        getActivity().sendBroadcast(new Intent("com.elrivio.ACTION_BACK_TO_INDEX"));
    }

    /**
     * INVISIBLE rather than GONE keeps the view's space, so the header layout does not shift when
     * a field is empty.
     */
    private void setMark(TextView mark, String value) {
        if (!TextUtils.isEmpty(value)) {
            mark.setVisibility(View.VISIBLE);
            mark.setText(value);
        } else {
            mark.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uses the same role tests as initData, so each case index must match the order of the entries
     * built there. Positions with no case do nothing. For ROLES_JIANG_LAI_AGENT every position
     * opens PortManageActivity.
     */
    private void jump(int position) {
        // 针对不同的职位显示不同的按钮功能
        if (positionId == Constant.ROLES_USER) {
            // 未认证用户
            switch (position) {
                case 0:
                    // 我要委托
                    jumpActivity(CommiActivity.class);
                    break;
                case 1:
                    // 办单进度
                    jumpActivity(OrderQueryActivity.class);
                    break;
                case 2:
                    // 我的预约
                    jumpActivity(ReserUserActivity.class);
                    break;
            }
        } else if (positionId >= 1 && positionId <= 10) {
            //经纪人
            switch (position) {
                case 0:
                    // 房源管理
                    jumpActivity(PropManageActivity.class);
                    break;
                case 1:
                    // 客源管理
                    jumpActivity(CustManageActivity.class);
                    break;
                case 2:
                    // 客户预约
                    jumpActivity(ReserAgentActivity.class);
                    break;
                case 3:
                    // 钥匙管理
                    jumpActivity(KeyScanActivity.class);
                    break;
                case 4:
                    // 端口申请列表
                    jumpActivity(PortManageActivity.class);
                    break;
                case 5:
                    // 浏览历史
                    jumpActivity(BrowseHistoryActivity.class);
                    break;
            }
        } else if (positionId == 11) {
            // 钥匙专员
            switch (position) {
                case 0:
                    // 钥匙管理
                    jumpActivity(KeySecActivity.class);
                    break;
                case 1:
                    // 端口管理
                    jumpActivity(ApplyRecordActivity.class);
                    break;
                case 2:
                    // 我的预约
                    jumpActivity(ReserUserActivity.class);
                    break;
            }
        } else if (positionId == Constant.ROLES_RESIDENT_COMMISSIONER || positionId == Constant.ROLES_JIANG_LAI_MANAGER || positionId == Constant.ROLES_JIANG_LAI_GENERAL_MANAGER) {
            switch (position) {
                case 0:
                    // 报备管理
                    jumpActivityForResult(ResidentReportActivity.class, 0);
                    break;
                case 1:
                    // 到场管理
                    jumpActivityForResult(ResidentPresenceActivity.class, 0);
                    break;
                case 2:
                    // 带看管理
                    jumpActivityForResult(ResidentWatchActivity.class, 0);
                    break;
                case 3:
                    // 成交管理
                    jumpActivityForResult(ResidentDealActivity.class, 0);
                    break;
                case 4:
                    // 端口管理
                    jumpActivity(PortManageActivity.class);
                    break;
            }
        } else if (positionId == Constant.ROLES_JIANG_LAI_AGENT) {
            // 只有端口管理一项
            jumpActivity(PortManageActivity.class);
        }
    }

    /**
     * Plain start with no result expected.
     */
    private void jumpActivity(Class<?> clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivity(intent);
    }

    /**
     * Results come back to this fragment's onActivityResult, where only result code 1 is acted on.
     */
    private void jumpActivityForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Builds a new list each call. Icons are looked up by resource name at runtime, and
     * getIdentifier returns 0 when no mipmap of that name exists. Roles not matched here, such as
     * ROLES_CERTIFIED_MEMBER, get an empty list and an empty grid.
     */
    private List<ModelEntity> initData() {
        List<ModelEntity> modelEntities = new ArrayList<>();
        if (positionId == Constant.ROLES_USER) {
            // 未认证用户
            for (int i = 0; i < 3; i++) {
                // Example: i = 1 gives the name "center_user_1" and the title titles[1].
                int imgRes = getResources().getIdentifier("center_user_" + i, "mipmap", getContext().getPackageName());
                modelEntities.add(new ModelEntity(titles[i], imgRes));
            }
        } else if (positionId >= 1 && positionId <= 10) {
            //经纪人
            int imgRes = getResources().getIdentifier("center_" + 0, "mipmap", getContext().getPackageName());
            modelEntities.add(new ModelEntity(titlesAgent[0], imgRes));

            imgRes = getResources().getIdentifier("center_" + 1, "mipmap", getContext().getPackageName());
            modelEntities.add(new ModelEntity(titlesAgent[1], imgRes));

            imgRes = getResources().getIdentifier("center_" + 2, "mipmap", getContext().getPackageName());
            modelEntities.add(new ModelEntity(titlesAgent[2], imgRes));

            imgRes = getResources().getIdentifier("center_" + 3, "mipmap", getContext().getPackageName());
            modelEntities.add(new ModelEntity(titlesAgent[3], imgRes));

            imgRes = getResources().getIdentifier("center_" + 4, "mipmap", getContext().getPackageName());
            modelEntities.add(new ModelEntity(titlesAgent[4], imgRes));
        } else if (positionId == 11) {
            // 钥匙专员
            int imgRes = getResources().getIdentifier("center_" + 3, "mipmap", getContext().getPackageName());
            modelEntities.add(new ModelEntity(titleSecre[0], imgRes));

            imgRes = getResources().getIdentifier("center_" + 4, "mipmap", getContext().getPackageName());
            modelEntities.add(new ModelEntity(titleSecre[1], imgRes));

            imgRes = getResources().getIdentifier("center_" + 2, "mipmap", getContext().getPackageName());
            modelEntities.add(new ModelEntity(titleSecre[2], imgRes));
        } else if (positionId == Constant.ROLES_JIANG_LAI_MANAGER || positionId == Constant.ROLES_JIANG_LAI_GENERAL_MANAGER) {
            int imgRes = getResources().getIdentifier("my_report", "mipmap", getContext().getPackageName());
            modelEntities.add(new ModelEntity(titleReport[0], imgRes));

            imgRes = getResources().getIdentifier("my_presence", "mipmap", getContext().getPackageName());
            modelEntities.add(new ModelEntity(titleReport[1], imgRes));

            imgRes = getResources().getIdentifier("my_watch", "mipmap", getContext().getPackageName());
            modelEntities.add(new ModelEntity(titleReport[2], imgRes));

            imgRes = getResources().getIdentifier("my_deal", "mipmap", getContext().getPackageName());
            modelEntities.add(new ModelEntity(titleReport[3], imgRes));

            imgRes = getResources().getIdentifier("center_" + 4, "mipmap", getContext().getPackageName());
            modelEntities.add(new ModelEntity(titleReport[4], imgRes));
        } else if (positionId == Constant.ROLES_JIANG_LAI_AGENT) {
            int imgRes = getResources().getIdentifier("center_" + 4, "mipmap", getContext().getPackageName());
            modelEntities.add(new ModelEntity(titlesAgent[4], imgRes));
        } else if (positionId == Constant.ROLES_RESIDENT_COMMISSIONER) {
            // 报备审核人员
            int imgRes = getResources().getIdentifier("my_report", "mipmap", getContext().getPackageName());
            // These four entries use the four-argument constructor with 0 and true. They are the
            // cells that setRedPoint later updates at indexes 0 to 3.
            modelEntities.add(new ModelEntity(titleReportService[0], imgRes, 0, true));

            imgRes = getResources().getIdentifier("my_presence", "mipmap", getContext().getPackageName());
            modelEntities.add(new ModelEntity(titleReportService[1], imgRes, 0, true));

            imgRes = getResources().getIdentifier("my_watch", "mipmap", getContext().getPackageName());
            modelEntities.add(new ModelEntity(titleReportService[2], imgRes, 0, true));

            imgRes = getResources().getIdentifier("my_deal", "mipmap", getContext().getPackageName());
            modelEntities.add(new ModelEntity(titleReportService[3], imgRes, 0, true));
        }
        return modelEntities;
    }

    /**
     * ButterKnife sends all of these header clicks here. Settings is started with request code 2,
     * so coming back with result 1 rebuilds the view.
     */
    @OnClick({R.id.avatar, R.id.layout_fav, R.id.layout_history, R.id.layout_setting, R.id.layout_auth,
            R.id.layout_feedback, R.id.layout_msg, R.id.layout_qr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.avatar:
                // 显示个人资料信息
                jumpActivity(InfoActivity.class);
                break;
            case R.id.layout_auth:
                // 查询认证状态后跳转到对应的认证页面
                queryCertStatus();
                break;
            case R.id.layout_fav:
                // 我的收藏
                jumpActivity(FavActivity.class);
                break;
            case R.id.layout_history:
                // 浏览历史
                jumpActivity(BrowseHistoryActivity.class);
                break;
            case R.id.layout_setting:
                // 系统设置
                jumpActivityForResult(SettingActivity.class, 2);
                break;
            case R.id.layout_feedback:
                // 我要反馈
                jumpActivity(FeedbackActivity.class);
                break;
            case R.id.layout_msg:
                // 消息中心
                jumpActivity(SysInfoActivity.class);
                break;
            case R.id.layout_qr:
                // 我的二维码
                jumpActivity(MyQrCodeActivity.class);
                break;
        }
    }

    /**
     * The response is handled by StatusStringCallBack, which decides which certification screen
     * opens.
     */
    private void queryCertStatus() {
        OkGoUtil.get(this, "/v2/attestation/status")
                .execute(new StatusStringCallBack());
    }

    private class StatusStringCallBack extends StringCallback {

        /**
         * A network failure only shows a toast, and no certification screen opens.
         */
        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showCenterShortToast(getActivity(), "网络出错，无法使用身份认证功能");
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            // On code 200 the data is cast to JSONObject, turned back into a string and parsed
            // into CertStatusResData to read biz_code.
            if (res.getCode() == 200) {
                // 请求成功
                JSONObject jsonObject = (JSONObject) res.getData();
                String json = jsonObject.toJSONString();
                CertStatusResData certStatusResData = JSON.parseObject(json, CertStatusResData.class);
                String bizCode = certStatusResData.getBiz_code();
                // The string decides the destination: "1650" opens UserCertActivity, "1651"
                // UserCertWaitActivity, "1653" UserCertFailedActivity for a result, and "1652"
                // updates local data and opens UserCertSuccActivity. Any other value shows an
                // error toast.
                switch (bizCode) {
                    case "1650":
                        // 用户未提交认证
                        jumpActivity(UserCertActivity.class);
                        break;
                    case "1651":
                        // 认证信息待审核
                        jumpActivity(UserCertWaitActivity.class);
                        break;
                    case "1653":
                        // 认证审核失败
                        jumpActivityForResult(UserCertFailedActivity.class, 1);
                        break;
                    case "1652":
                        // 认证通过 会员
                        // 设置本地用户职位为 202 认证会员
                        String mobile = PrefUtils.getString(getActivity(), "user_name");
                        CertInfoEntity certInfo = certStatusResData.getInfo();
                        RealmHelper.updatePositionCompany(mRealm, mobile, certInfo.getCompany());
                        PrefUtils.setInteger(getActivity(), "user_type", Constant.ROLES_CERTIFIED_MEMBER);
                        userType.setText("认证会员");
                        setMark(company, certInfo.getCompany());

                        // The success screen gets the company, legal person, phone and credit code
                        // as string extras.
                        Intent intent = new Intent(getActivity(), UserCertSuccActivity.class);
                        intent.putExtra("company", certInfo.getCompany());
                        intent.putExtra("name", certInfo.getLegal_person());
                        intent.putExtra("mobile", certInfo.getPhone());
                        intent.putExtra("code", certInfo.getCredit_code());
                        startActivity(intent);
                        break;
                    default:
                        ToastUtil.showCenterShortToast(getActivity(), "数据出错，无法使用身份认证功能");
                        break;
                }
            } else {
                // 请求出错
                if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                    ToastUtil.showCenterShortToast(getActivity(), res.getMessage());
                }
            }
        }
    }

    /**
     * Only onSuccess is overridden, so a failed request leaves the current badges and host count
     * as they were.
     */
    private class MyStringCallBack extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            // Responses whose code is not 200 are ignored.
            if (res.getCode() == 200) {
                // 请求成功
                JSONObject obj = (JSONObject) res.getData();
                // 报备列表
                setRedPoint(obj, "reportCount");
                // 到场列表
                setRedPoint(obj, "signCount");
                // 带看列表
                setRedPoint(obj, "lookCount");
                // 成交列表
                setRedPoint(obj, "succeedCount");

                // One notify after all four setRedPoint calls redraws every badge together.
                adapter.notifyDataSetChanged();

                // The total is passed to the host only when present and the fragment is still
                // attached, because the callback may arrive after it is detached.
                String totalCount = obj.getString("totalCount");
                if (!TextUtils.isEmpty(totalCount) && getActivity() != null) {
                    ((MainActivity) getActivity()).showCenterMsg(Integer.valueOf(totalCount));
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 does anything; any other result is ignored for every request code.
        if (resultCode == 1) {
            switch (requestCode) {
                case 0:
                    // 从列表页返回
                    if (positionId == Constant.ROLES_RESIDENT_COMMISSIONER || positionId == Constant.ROLES_JIANG_LAI_MANAGER || positionId == Constant.ROLES_JIANG_LAI_GENERAL_MANAGER) {
                        // 刷新小红点
                        refreshCounts();
                    }
                    break;
                case 1:
                    // 从认证失败跳转到身份认证页
                    jumpActivity(UserCertActivity.class);
                    break;
                case 2:
                    // 从设置页面返回 重新初始化
                    initView();
                    break;
            }
        }
    }
}
