/*
 * Configures one default logger context when the class loads. The static initializer creates the
 * instance and runs auto-configuration. It prints status only when no status listener is attached
 * and errors or warnings exist. It then hands the context and a shared lock to the static binder.
 * A JoranException is reported but setup goes on; any other exception stops setup and leaves
 * configured false.
 */
package logging;

import android.support.v4.media.c_2;

import ch.qos.logback.core.joran.spi.JoranException;

import logconfig.ContextInitializer;
import logconfig.ContextSelectorStaticBinder;

import logcontext.LoggerContext;

import logprint.StatusPrinter;

import logstatus.StatusUtil;

import logutil.Util;

public final class LoggingBootstrap {

    public static LoggingBootstrap instance;
    public static Object lock;
    /**
     * Becomes true only after the binder's init returns without throwing.
     */
    public boolean configured;
    public final ContextSelectorStaticBinder configurator;
    public LoggerContext loggerContext;

    public LoggingBootstrap() {
        this.configured = false;
        this.loggerContext = new LoggerContext();
        this.configurator = ContextSelectorStaticBinder.singleton;
        this.loggerContext.setName("default");
    }

    static {
        LoggingBootstrap loggingConfiguration = new LoggingBootstrap();
        instance = loggingConfiguration;
        lock = new Object();
        try {
            try {
                new ContextInitializer(instance.loggerContext).autoConfig();
            } catch (JoranException joranException) {
                Util.report("Failed to auto configure default logger context", joranException);
            }
            if (!StatusUtil.contextHasStatusListener(instance.loggerContext)) {
                StatusPrinter.printInCaseOfErrorsOrWarnings(instance.loggerContext);
            }
            instance.configurator.init(instance.loggerContext, lock);
            instance.configured = true;
        } catch (Exception exception) {
            Util.report(c_2.c("Failed to instantiate [").append(LoggerContext.class.getName()).append("]").toString(), exception);
        }
    }


}
