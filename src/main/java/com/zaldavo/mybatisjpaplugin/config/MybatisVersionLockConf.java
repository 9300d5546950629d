/*
 * Adds optimistic-lock checks to MyBatis update statements whose parameter declares a Version
 * field. The statement runs first; a zero row count raises VersionLockException, and otherwise the
 * entity's version is advanced by one to match the row. Inserts, deletes and parameters without
 * such a field pass straight through.
 */
package com.zaldavo.mybatisjpaplugin.config;

import java.lang.reflect.Field;

import org.apache.ibatis.executor.Executor;
import org.apache.ibatis.mapping.*;
import org.apache.ibatis.plugin.*;

import com.zaldavo.mybatisjpaplugin.exception.VersionLockException;

import jakarta.persistence.Version;

@Intercepts(@Signature(type = Executor.class, method = "update", args = {MappedStatement.class, Object.class}))
public class MybatisVersionLockConf implements Interceptor {

    @Override
    public Object intercept(Invocation invocation) throws Throwable {
        MappedStatement statement = (MappedStatement) invocation.getArgs()[0];
        Object entity = invocation.getArgs()[1];
        if (entity != null && statement.getSqlCommandType() == SqlCommandType.UPDATE) {
            for (Field field : entity.getClass().getDeclaredFields()) {
                // Only the first Version field found is used, and it must hold an Integer. It is
                // read before the statement runs so that the error reports the version the caller
                // sent.
                if (field.isAnnotationPresent(Version.class)) {
                    field.setAccessible(true);
                    Integer version = (Integer) field.get(entity);
                    Object count = invocation.proceed();
                    // For example, an entity at version 0 against a row already at 1 matches no
                    // row, so count is 0; the statement has already run when the exception is
                    // thrown.
                    if ((Integer) count == 0) {
                        throw new VersionLockException(statement.getId() + " stale version " + version);
                    }
                    field.set(entity, version + 1);
                    return count;
                }
            }
        }
        return invocation.proceed();
    }

}
