/*
 * Login screen with password login and SMS-code login: its buttons read the fields and call static
 * presenter methods, passing the activity itself as the callback that receives the result.
 */
package com.lormeza.training.business.login;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.lormeza.training.R;
import com.lormeza.training.base.BaseActivity;
import com.lormeza.training.net.model.BaseResponse;
import com.lormeza.training.net.model.request.LoginRequestModel;
import com.lormeza.training.net.model.response.LoginResponseModel;

public class LoginActivity extends BaseActivity implements LoginPresenter.LoginCallback,
        SignUpPresenter.SignUpCallback, AuthCodePresenter.AuthCodeCallback {

    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.send_code)
    Button sendCode;
    @BindView(R.id.login_code)
    Button loginCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Fields are read when the button is clicked, not during setup; password login sends a
        // null code and code login sends a null password, so each request carries only one secret.
        login.setOnClickListener(v -> LoginPresenter.login(
                new LoginRequestModel(phone.getText().toString(), password.getText().toString(), null), this));
        // Sending a code needs only the phone number; the answer arrives in onAuthCodeSent.
        sendCode.setOnClickListener(v -> SignUpPresenter.requestAuthCode(phone.getText().toString(), this));
        loginCode.setOnClickListener(v -> AuthCodePresenter.submitAuthCode(
                new LoginRequestModel(phone.getText().toString(), null, code.getText().toString()), this));
    }

    @Override
    public void onLoginResult(LoginResponseModel response) {
        finish();
    }

    @Override
    public void onAuthCodeSent(BaseResponse response) {
        // A success shows the fixed sent notice; a failure shows the server's msg instead.
        Toast.makeText(this, response.isStatus() ? "验证码已发送" : response.getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAuthCodeResult(BaseResponse<LoginResponseModel> response) {
        if (response.isStatus()) {
            finish();
        } else {
            Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
