/*
 * Stamps the current time into the parameter object's date fields just before each MyBatis insert,
 * update or delete runs, so both the SQL and the caller see the new values. Only fields declared
 * on the parameter's own class are scanned.
 */
package com.zaldavo.mybatisjpaplugin.config;

import java.lang.reflect.Field;
import java.util.Date;

import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.*;
import org.apache.ibatis.plugin.*;

import com.zaldavo.mybatisjpaplugin.annotation.*;

@Intercepts(@Signature(type = Executor.class, method = "update", args = {MappedStatement.class, Object.class}))
public class MybatisFieldFillPlugin implements Interceptor {

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        SqlCommandType type = ((MappedStatement) invocation.getArgs()[0]).getSqlCommandType();
        Object entity = invocation.getArgs()[1];
        if (entity != null) {
            for (Field field : entity.getClass().getDeclaredFields()) {
                // Since && binds tighter than ||, an insert fills both CreateTime and UpdateTime
                // fields, an update fills only UpdateTime, and a delete fills neither.
                if (type == SqlCommandType.INSERT && field.isAnnotationPresent(CreateTime.class)
                        || type != SqlCommandType.DELETE && field.isAnnotationPresent(UpdateTime.class)) {
                    field.setAccessible(true);
                    field.set(entity, new Date());
                }
            }
        }
        return invocation.proceed();
    }

}
