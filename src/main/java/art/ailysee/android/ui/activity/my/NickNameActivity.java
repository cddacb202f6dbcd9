/*
 * Edits the user's nickname. The current value arrives in the intent_extra_data extra and fills
 * the input, and the clear button shows only while there is text. Save sends non-empty text to
 * ApiClient.updateNickname, and NickNameSaveCallback handles the reply.
 */
package art.ailysee.android.ui.activity.my;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import art.ailysee.android.R;
import art.ailysee.android.databinding.ActivityNickNameBinding;
import art.ailysee.android.ui.base.BaseActivity;

import config.Const;

import api2.ApiClient;

import util.ViewHelper;

public class NickNameActivity extends BaseActivity<ActivityNickNameBinding> {
    public String nickName;

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            nickName = intent.getStringExtra("intent_extra_data");
        }

        binding.imvClear.setOnClickListener(this::clearInput);
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires for the initial fill and for clearInput, so the clear button follows
                // every change.
                binding.imvClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });

        //设置最大的输入长度
        ViewHelper.setLengthFilter(binding.etInput, Const.EDIT_TEXT_MAX_LENGTH);

        // Set after the watcher is attached so the clear button shows for a filled-in nickname. A
        // null extra leaves the field empty.
        binding.etInput.setText(nickName);

        binding.tvSave.setOnClickListener(this::saveNickName);
    }

    private void saveNickName(View v) {
        String nickName = getTextString(binding.etInput);
        // Empty text is turned away here without sending any request.
        if (TextUtils.isEmpty(nickName)) {
            toast(R.string.str_nickname_empty);
            return;
        }

        ApiClient.updateNickname(nickName, new NickNameSaveCallback(this, currentActivity));
    }

    private void clearInput(View v) {
        binding.etInput.setText("");
    }
}
