/*
 * Exercises the three plugins end to end in a Spring Boot context that enables them through their
 * annotations. It uses an Item carrying every marker and a mapper with one insert and one
 * version-checked update.
 */
package com.zaldavo.mybatisjpaplugin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;

import org.apache.ibatis.annotations.*;
import org.apache.ibatis.session.SqlSessionFactory;
import org.junit.jupiter.api.Test;
import org.mybatis.spring.MyBatisSystemException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;

import com.zaldavo.mybatisjpaplugin.annotation.*;
import com.zaldavo.mybatisjpaplugin.config.*;
import com.zaldavo.mybatisjpaplugin.exception.VersionLockException;

import jakarta.persistence.Version;

@SpringBootTest(classes = MybatisPluginTests.class)
@EnableAutoConfiguration
@EnableFieldFillMybatisPlugin
@EnableMybatisXssPlugin
@EnableMybatisOptimisticPlugin
class MybatisPluginTests {

    static class Item {
        Long id;
        String name;
        @UnEscape String raw;
        @CreateTime Date createTime;
        @UpdateTime Date updateTime;
        /**
         * Starts at 0 so that the inserted row and the entity agree, which lets the first update
         * match.
         */
        @Version Integer version = 0;
    }

    @Mapper
    interface ItemMapper {
        @Insert("insert into item (version) values (#{version})")
        @Options(useGeneratedKeys = true, keyProperty = "id")
        int insert(Item item);

        @Update("update item set version = version + 1 where id = #{id} and version = #{version}")
        int update(Item item);
    }

    @Autowired ItemMapper mapper;

    @Test
    void startImportsNoPlugin() {
        // The separate context started from MybatisJpaPluginApplication must have no interceptors
        // registered.
        assertTrue(SpringApplication.run(MybatisJpaPluginApplication.class).getBean(SqlSessionFactory.class)
                .getConfiguration().getInterceptors().isEmpty());
    }

    @Test
    void fillsTimes() {
        Item item = new Item();
        mapper.insert(item);
        assertNotNull(item.createTime);
        assertNotNull(item.updateTime);
        // Clearing the stamp shows that the update, not the earlier insert, fills UpdateTime.
        item.updateTime = null;
        mapper.update(item);
        assertNotNull(item.updateTime);
    }

    @Test
    void escapesFieldsWithoutUnEscape() {
        Item item = new Item();
        item.name = "<b>";
        item.raw = "<b>";
        mapper.insert(item);
        assertEquals("&lt;b&gt;", item.name);
        assertEquals("<b>", item.raw);
    }

    @Test
    void failsStaleVersion() {
        Item item = new Item();
        mapper.insert(item);
        mapper.update(item);
        assertEquals(1, item.version);
        // Rolling back to 0 while the row holds 1 makes the update match no row. The
        // VersionLockException then arrives wrapped in MyBatisSystemException, hence the
        // root-cause check.
        item.version = 0;
        assertInstanceOf(VersionLockException.class,
                assertThrows(MyBatisSystemException.class, () -> mapper.update(item)).getRootCause());
    }

}
