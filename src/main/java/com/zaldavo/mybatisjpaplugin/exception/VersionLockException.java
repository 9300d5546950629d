/*
 * An unchecked exception that carries a text detail; Lombok generates its accessors, toString, and
 * equals/hashCode, which compare only that detail.
 */
package com.zaldavo.mybatisjpaplugin.exception;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 版本锁异常（先读后写类型异常）
 */
@EqualsAndHashCode(callSuper = false)
@ToString
public class VersionLockException extends RuntimeException{

    @Setter
    @Getter
    private String exceptionDetail;

    /**
     * The detail is stored only in the field and no message is passed to the superclass, so read
     * it through getExceptionDetail.
     */
    public VersionLockException(String exceptionDetail) {
        this.exceptionDetail = exceptionDetail;
    }

}
