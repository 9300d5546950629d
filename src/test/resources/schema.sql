create table item (id bigint auto_increment primary key, version int);
