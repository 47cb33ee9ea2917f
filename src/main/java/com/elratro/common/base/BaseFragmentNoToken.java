/*
 * For fragments usable without login: a not-logged-in error clears the stored user and token but
 * opens no login screen, and all other errors are ignored.
 */
package com.elratro.common.base;

import com.elratro.common.data.mode.UserPrivacyModule;
import com.elratro.common.data.volley.VolleyError;

//不需要登录的Fragment：登录失效时只清除本机的用户，不去登录
public abstract class BaseFragmentNoToken extends BaseFragment {

    @Override
    protected void checkError(VolleyError error) {
        if (error != null && error.getCode() == BaseActivity.NOT_LOGGED_IN) {
            new UserPrivacyModule(null).execute(UserPrivacyModule.CLEAR);
        }
    }
}
