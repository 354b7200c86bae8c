/*
 * A single-method contract that injects dependencies into the application;
 * InjectableApplication.onCreate calls it.
 */
package app.gen;

import com.velrobex.yunocalendar.MyApplication;

public interface ApplicationInjector {
    void injectApplication(MyApplication application);
}
