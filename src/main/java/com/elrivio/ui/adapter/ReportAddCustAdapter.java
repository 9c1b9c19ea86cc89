/*
 * Binds editable customer rows for a report form. Each ReportAddCustEntity fills its row's name,
 * phone, ID and error text and a male/female choice. Listeners attached in the same bind write
 * user edits straight back into that entity, so the adapter's data list holds the current form
 * input. The phone watcher also builds a masked copy, replacing each character whose index is in
 * codes with "*". Row holders are marked non-recyclable so these per-item listeners stay tied to
 * their own item.
 */
package com.elrivio.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrivio.R;
import com.elrivio.entity.ReportAddCustEntity;
import com.elrivio.util.LogUtil;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.List;

public class ReportAddCustAdapter extends BaseQuickAdapter<ReportAddCustEntity, BaseViewHolder> {
    /**
     * Character indexes of the phone number that are replaced with "*" in the masked copy.
     */
    private List<Integer> codes;

    public ReportAddCustAdapter(int layoutResId, List data, List<Integer> codes) {
        super(layoutResId, data);
        this.codes = codes;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ReportAddCustEntity item) {
        // Fields are filled from the item before the watchers and the checked-change listener are
        // attached below. On a newly created holder, this initial fill therefore does not write
        // back into the item.
        helper.setText(R.id.et_name, item.getName());
        helper.setText(R.id.et_phone, item.getMobile());
        helper.setText(R.id.et_idnum, item.getIdNum());
        helper.setText(R.id.tv_error, item.getError());
        // Sex is stored as 1 for male and 2 for female. Any other value, such as 0, leaves both
        // buttons unchecked.
        if (item.getSex() == 1) {
            helper.setChecked(R.id.rb_male, true);
            helper.setChecked(R.id.rb_female, false);
        } else if (item.getSex() == 2) {
            helper.setChecked(R.id.rb_male, false);
            helper.setChecked(R.id.rb_female, true);
        } else {
            helper.setChecked(R.id.rb_male, false);
            helper.setChecked(R.id.rb_female, false);
        }

        final EditText etName = helper.getView(R.id.et_name);
        final EditText etPhone = helper.getView(R.id.et_phone);
        final EditText etIDNum = helper.getView(R.id.et_idnum);

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.e("tag", "onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.e("tag", "afterTextChanged");
                String name = s.toString();
                item.setName(name);
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String mobile = s.toString();
                item.setMobile(mobile);
                // For example, with codes 3, 4, 5 and 6, input "12345678901" gives the masked copy
                // "123****8901". An index at or beyond the current length is skipped, so a short
                // partial number is masked only where it reaches. The item keeps both the full
                // mobile and the masked copy.
                StringBuilder hiddenMobile = new StringBuilder(mobile);
                for (Integer code : codes) {
                    if (code < hiddenMobile.length()) {
                        hiddenMobile.replace(code, code + 1, "*");
                    }
                }
                item.setHideMobile(hiddenMobile.toString());
                LogUtil.e("tag", "传到后台手机号" + item.getMobile());
                LogUtil.e("tag", "隐藏显示手机号" + item.getHideMobile());
            }
        });
        etIDNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String idNum = s.toString();
                item.setIdNum(idNum);
            }
        });
        SegmentedGroup segmentedGroup = (SegmentedGroup)helper.getView(R.id.segment);
        segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_male) {
                    item.setSex(1);
                } else {
                    item.setSex(2);
                }
            }
        });
        // Taps on the delete icon go to the item-child click listener, which removes the row.
        // Because the holder is marked non-recyclable, its views and the watchers bound to this
        // item are not reused for a different position.
        helper.addOnClickListener(R.id.img_del);
        //防止RecyclerView数据错乱
        helper.setIsRecyclable(false);
    }
}
