/*
 * View model that links a page (BaseView) to a repository and also serves as a data-binding
 * Observable. attachView stores the view and then creates the repository and attaches the view to
 * it, so getRepository returns null before attachView is called. Property-change callbacks go to a
 * PropertyChangeRegistry that is created on the first registration. The helper methods show toasts
 * and start activities through the attached view's context.
 */
package com.torverio.base.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torverio.base.view.BaseView;
import com.torverio.base.navigation.ActivityNavigator;
import com.torverio.base.navigation.ToastUtils;

import org.jetbrains.annotations.NotNull;

public class BaseViewModel<BR extends BRepository> extends AndroidViewModel implements Observable {
    /**
     * Starts as false; pages can observe this LiveData to show or hide a loading state.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    private BR repository;

    protected BaseView view;

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * Created under the instance lock by the first addOnPropertyChangedCallback, and null until
     * then.
     */
    private transient PropertyChangeRegistry propertyChangeRegistry;//dataBinding 用于通知页面更新数据

    public BaseViewModel(@NonNull Application application) {
        super(application);

    }

    /**
     * 初始化repository，实现数据处理与页面的交互
     */
    @SuppressWarnings("unchecked")

    private BR initRepository() {
        repository = createRepository();
        // requireView() returns the view that attachView has just stored, so the repository is
        // bound to the current page.
        repository.attachView(requireView());
        return repository;
    }

    public final BR getRepository() {
        return repository;
    }

    public BR createRepository() {
        return (BR) new BRepository();
    }

    public void notifyPropertyChanged(int fieldId) {
        synchronized (this) {
            // With no callbacks ever added there is no one to notify, so this returns without
            // allocating a registry.
            if (propertyChangeRegistry == null) {
                return;
            }
        }
        propertyChangeRegistry.notifyCallbacks(this, fieldId, null);
    }

    public void attachView(@NotNull BaseView view) {
        this.view = view;
        this.initRepository();
    }

    protected final BaseView getView() {
        return view;
    }

    public BaseView requireView() {
        return view;
    }

    public void showToast(final String text) {
        // Requires attachView to have run first, since the context comes from the stored view.
        ToastUtils.INSTANCE.show(requireView().context(), text);

    }

    @Override
    public void addOnPropertyChangedCallback(@NonNull OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (propertyChangeRegistry == null) {
                propertyChangeRegistry = new PropertyChangeRegistry();
            }
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(@NonNull OnPropertyChangedCallback callback) {
        synchronized (this) {
            if (propertyChangeRegistry == null) {
                return;
            }
        }
        propertyChangeRegistry.remove(callback);
    }

    public void onStart() {

    }

    public void onStop() {

    }

    public <T> void navigateTo(Class<T> clazz) {
        BaseView baseView = requireView();
        // Starts the activity from the attached view's context, so attachView must have run first.
        ActivityNavigator.startActivity(baseView.context(), clazz);
    }

    public void showToastRes(int res) {
        BaseView baseView = requireView();
        ToastUtils.INSTANCE.showResId(baseView.context(), res);
    }

}
