/*
 * HTML-escapes String fields declared on the parameter's own class before each MyBatis insert,
 * update or delete, unless a field carries UnEscape. The escaped text replaces the value in place,
 * so the caller's object keeps it.
 */
package com.zaldavo.mybatisjpaplugin.config;

import java.lang.reflect.Field;

import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.*;
import org.apache.ibatis.plugin.*;
import org.springframework.web.util.HtmlUtils;

import com.zaldavo.mybatisjpaplugin.annotation.UnEscape;

@Intercepts(@Signature(type = Executor.class, method = "update", args = {MappedStatement.class, Object.class}))
public class MybatisPluginXssConfig implements Interceptor {

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        Object entity = invocation.getArgs()[1];
        if (entity != null) {
            for (Field field : entity.getClass().getDeclaredFields()) {
                // Fields whose access cannot be granted are skipped instead of failing, and the
                // pattern match skips null values. Text already escaped is escaped again, so
                // "&lt;" becomes "&amp;lt;".
                if (field.getType() == String.class && !field.isAnnotationPresent(UnEscape.class)
                        && field.trySetAccessible() && field.get(entity) instanceof String value) {
                    field.set(entity, HtmlUtils.htmlEscape(value));
                }
            }
        }
        return invocation.proceed();
    }

}
