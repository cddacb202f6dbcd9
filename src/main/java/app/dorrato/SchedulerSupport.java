package app.dorrato;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * value takes one of the constants below; runtime retention lets reflection read it on types,
 * methods and constructors.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({
    ElementType.TYPE, ElementType.METHOD, ElementType.CONSTRUCTOR
})
public @interface SchedulerSupport {

    String SCHEDULER_NONE = "none";

    String SCHEDULER_CUSTOM = "custom";

    String SCHEDULER_COMPUTATION = "io.reactivex:computation";

    String SCHEDULER_IO = "io.reactivex:io";

    String SCHEDULER_NEW_THREAD = "io.reactivex:new-thread";

    String SCHEDULER_TRAMPOLINE = "io.reactivex:trampoline";

    String SCHEDULER_SINGLE = "io.reactivex:single";

    String value();
}
