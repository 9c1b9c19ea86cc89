/*
 * Checks the typed order number, sends it as the danhao parameter to /v1/order through
 * KeyListUtil.get, and writes the reply into one text block. onClick handles both the back control
 * and the query button. The nested callback parses the body with fastjson and then either fills
 * tvResult or shows a toast.
 */
package com.elrivio.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.elrivio.R;
import com.elrivio.net.response.BaseRes;
import com.elrivio.net.response.OrderResData;
import com.elrivio.util.KeyListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.ToastUtil;
import com.elrivio.view.ClearEditText;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 办单进度: looks up an order by its number and shows its customer, handler, address and progress
 * (OrderResData).
 */
public class OrderQueryActivity extends BaseActivity implements View.OnClickListener {

    private ClearEditText etOrder;
    private TextView tvResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_query);
        ImmersionBar.with(this).statusBarColor(R.color.toolbar_bg).statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
        etOrder = findViewById(R.id.et_order);
        tvResult = findViewById(R.id.tv_result);
        findViewById(R.id.layout_back).setOnClickListener(this);
        findViewById(R.id.btn_query).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other click is treated as a query; this holds because only the back control and
        // btn_query use this listener.
        if (v.getId() == R.id.layout_back) {
            finish();
            return;
        }
        String danhao = etOrder.getText().toString().trim();
        // Blank or whitespace-only input shakes the field and sends no request.
        if (danhao.length() == 0) {
            etOrder.setShakeAnimation();
            ToastUtil.showCenterShortToast(this, "请输入办单单号");
            return;
        }
        // Clearing first means a failed or rejected query leaves the result area empty rather than
        // showing the previous order.
        tvResult.setText("");
        Map<String, Object> params = new HashMap<>();
        params.put("danhao", danhao);
        KeyListUtil.get(this, "/v1/order", params, new MyStringCallBack());
    }

    private class MyStringCallBack extends StringCallback {

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            ToastUtil.showCenterShortToast(OrderQueryActivity.this, "查询失败，请检查您的网络");
        }

        @Override
        public void onSuccess(Response<String> response) {
            LogUtil.j(response.body());
            BaseRes res = JSON.parseObject(response.body(), BaseRes.class);
            // Code 200 carries the order as a JSON object in data, which is re-serialised and
            // parsed into OrderResData.
            if (res.getCode() == 200) {
                OrderResData order = JSON.parseObject(((JSONObject) res.getData()).toJSONString(), OrderResData.class);
                tvResult.setText("单号：" + order.getDanhao()
                        + "\n客户：" + order.getKehu()
                        + "\n办单人：" + order.getBandan()
                        + "\n地址：" + order.getDizhi()
                        + "\n进度：" + order.getJindu());
            } else if (res.getCode() != BaseRes.CODE_UNLOGIN) {
                // Any other code shows the server's message, except CODE_UNLOGIN, which gets no
                // toast here.
                ToastUtil.showCenterShortToast(OrderQueryActivity.this, res.getMessage());
            }
        }
    }
}
