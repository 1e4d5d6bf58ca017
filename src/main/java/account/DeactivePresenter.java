/*
 * Asks the server to deactivate the current account and reports the outcome to a DeactiveView.
 * deactivate shows loading, sends a fresh RequestBean through the shared API service on the IO
 * scheduler, and delivers the callbacks on the main thread. A successful result clears the stored
 * login and then calls showDeactivated. A server-side failure shows its message as a warning, and
 * a transport error goes to showError.
 */
package account;

import com.bralatro.qfyyx.base.SubscriptionManager;
import com.bralatro.qfyyx.model.ApiResult;
import com.bralatro.qfyyx.model.RequestBean;
import com.bralatro.qfyyx.net.RetrofitClient;
import com.bralatro.qfyyx.store.Store;

import toast.ToastUtils;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeactivePresenter extends SubscriptionManager {
    private DeactiveView mView;

    public DeactivePresenter(DeactiveView mView) {
        this.mView = mView;
    }

    /**
     * 注销当前账号
     */
    public void deactivate() {
        // Loading is hidden in onCompleted, after onNext has handled the result.
        mView.showLoading();

        addSubscription(RetrofitClient.getApiService()
                .deactivate(new RequestBean())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResult<Object>>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava ends a stream with either onError or onCompleted, never both, so
                        // loading has to be hidden here as well.
                        mView.hideLoading();
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(ApiResult<Object> result) {
                        if (result.isSuccess()) {
                            // The account no longer exists, so its login goes before the view
                            // reports it.
                            Store.clearLoginInfo();
                            mView.showDeactivated();
                        } else {
                            // The stored login is kept, and the view gets no deactivated callback.
                            ToastUtils.showWarning(result.msg);
                        }
                    }
                }));
    }
}
