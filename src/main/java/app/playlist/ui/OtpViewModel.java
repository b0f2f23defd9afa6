/*
 * Drives the OTP step of sign-up and password recovery. requestOtp asks the server to send a code.
 * verifyOtp checks the entered code locally and then, depending on the object passed, either
 * completes sign-up or verifies a password-reset code. Each request runs on an IO thread and
 * delivers its reply on the main thread to an observer bound to the repository. A failed local
 * check instead publishes a localized text to messageLazy.
 */
package app.playlist.ui;

import com.google.gson.JsonObject;
import com.utilities.godmusic.R;
import com.utilities.godmusic.mvvm.model.ForgotData;
import com.utilities.godmusic.mvvm.model.SignUpData;

import app.mvvm.observers.ForgotPasswordObserver;
import app.mvvm.observers.MusicRepository;
import app.mvvm.observers.OtpRequestObserver;
import app.mvvm.observers.LoginObserver;
import app.ui.base.BaseViewModel;

import androidx.lifecycle.MutableLiveData;
import kotlin.LazyKt;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class OtpViewModel extends BaseViewModel {
    public final Lazy messageLazy = LazyKt.lazy(OtpLiveDataFactory.INSTANCE);
    public final Lazy resendMessageLazy = LazyKt.lazy(new OtpMessageProvider(1, this));
    public final Lazy validationMessageLazy = LazyKt.lazy(new OtpMessageProvider(0, this));

    /**
     * Neither argument is checked, so null values become JSON nulls in the request body.
     */
    public final void requestOtp(String countryCode, String mobile) {
        MusicRepository repository = getContext();
        JsonObject params = new JsonObject();
        params.addProperty("country_code", countryCode);
        params.addProperty("mobile", mobile);
        repository.getApiService().requestOtp(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OtpRequestObserver(repository));
    }

    public final void verifyOtp(Object tobeVerified, String otp) {
        // Exactly four characters are required: "1234" passes, while "" or "12345" shows the
        // validation message. The characters are not checked to be digits.
        if (!(otp.length() == 0) && otp.length() == 4) {
            if (tobeVerified instanceof SignUpData) {
                MusicRepository repository = getContext();
                SignUpData signUpData = (SignUpData) tobeVerified;
                Intrinsics.checkNotNullParameter(signUpData, "signUpData");
                Intrinsics.checkNotNullParameter(otp, "otp");
                JsonObject params = new JsonObject();
                params.addProperty("name", signUpData.getName());
                params.addProperty("email", signUpData.getEmail());
                params.addProperty("mobile", signUpData.getMobile());
                params.addProperty("password", signUpData.getPassword());
                params.addProperty("country_code", signUpData.getCode());
                params.addProperty("otp", otp);
                params.addProperty("token", (String) repository.token.getValue());
                params.addProperty("device", "Android");
                params.addProperty("device_id", repository.getDeviceId());
                repository.getApiService().signUp(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginObserver(repository));
            } else if (tobeVerified != null) {
                MusicRepository repository = getContext();
                ForgotData forgotData = (ForgotData) tobeVerified;
                Intrinsics.checkNotNullParameter(forgotData, "forgotData");
                Intrinsics.checkNotNullParameter(otp, "otp");
                JsonObject params = new JsonObject();
                params.addProperty("country_code", forgotData.getCode());
                params.addProperty("mobile", forgotData.getMobile());
                params.addProperty("otp", otp);
                repository.getApiService().verifyForgotOtp(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ForgotPasswordObserver(repository));
            }
        } else {
            ((MutableLiveData) this.messageLazy.getValue()).setValue(getModel().getString(R.string.validate_otp));
        }
    }
}
