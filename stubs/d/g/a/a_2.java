package d.g.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the pay library's code-generation annotation (obfuscated as d.g.a.a_2): names the
 * app package whose WeChat pay callback would be generated. Nothing is generated here.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface a_2 {

    String packageName();
}
