CREATE TABLE IF NOT EXISTS fm_upfile (
    upfile_id INT AUTO_INCREMENT PRIMARY KEY,
    upfile_code VARCHAR(64),
    upfile_sort VARCHAR(64),
    upfile_type INT,
    data_state INT,
    tenant_code VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS fm_upuserfile (
    upuserfile_id INT AUTO_INCREMENT PRIMARY KEY,
    upuserfile_code VARCHAR(64),
    upuserfile_url VARCHAR(512),
    upuserfile_name VARCHAR(255),
    upfile_code VARCHAR(64),
    upfile_sort VARCHAR(64),
    upfile_type INT,
    upfile_path VARCHAR(512),
    upfile_qtype INT,
    channel_code VARCHAR(64),
    member_code VARCHAR(64),
    member_name VARCHAR(255),
    member_mcode VARCHAR(64),
    member_mname VARCHAR(255),
    tenant_code VARCHAR(64),
    gmt_create TIMESTAMP
);
CREATE TABLE IF NOT EXISTS fm_upuserfile_list (
    upuserfile_list_id INT AUTO_INCREMENT PRIMARY KEY,
    upuserfile_code VARCHAR(64),
    upuserfile_list_no CLOB,
    upuserfile_list_no1 VARCHAR(255),
    upuserfile_list_no2 VARCHAR(255),
    upuserfile_list_json CLOB,
    channel_code VARCHAR(64),
    channel_name VARCHAR(255),
    member_code VARCHAR(64),
    member_name VARCHAR(255),
    member_mcode VARCHAR(64),
    member_mname VARCHAR(255),
    tenant_code VARCHAR(64)
);
-- read by the upload jobs; the goods side of the ERP fills them
CREATE TABLE IF NOT EXISTS rs_sku (
    sku_id INT PRIMARY KEY,
    sku_code VARCHAR(64),
    sku_no VARCHAR(64),
    sku_barcode VARCHAR(64),
    goods_code VARCHAR(64),
    channel_code VARCHAR(64),
    channel_name VARCHAR(255),
    member_code VARCHAR(64),
    member_name VARCHAR(255),
    member_mcode VARCHAR(64),
    member_mname VARCHAR(255),
    tenant_code VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS rs_classtree (
    classtree_code VARCHAR(64) PRIMARY KEY,
    classtree_name VARCHAR(255),
    pntree_code VARCHAR(64),
    tenant_code VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS rs_pntree (
    pntree_code VARCHAR(64) PRIMARY KEY,
    pntree_name VARCHAR(255),
    tenant_code VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS rs_brand (
    brand_code VARCHAR(64) PRIMARY KEY,
    brand_name VARCHAR(255),
    tenant_code VARCHAR(64)
);
