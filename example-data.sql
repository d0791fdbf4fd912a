-- Example rows of the goods side that the upload jobs read; give it at start with
-- --spring.sql.init.data-locations=file:example-data.sql (MERGE keeps a restart from doubling them).
MERGE INTO rs_sku (sku_id, sku_code, sku_no, sku_barcode, goods_code, channel_code, channel_name, member_code,
    member_name, member_mcode, member_mname, tenant_code) KEY (sku_id) VALUES
    (1, 'SKU1', 'NO-1', '6901', 'G1', 'B2Bchannel', 'B2B', 'M1', 'Shop', 'M1', 'Shop', 'T1'),
    (2, 'SKU2', 'NO-2', '6902', 'G2', '545560569113288729', 'Mall', 'M1', 'Shop', 'M1', 'Shop', 'T1');
MERGE INTO rs_pntree (pntree_code, pntree_name, tenant_code) KEY (pntree_code) VALUES ('P1', 'Food', 'T1');
MERGE INTO rs_classtree (classtree_code, classtree_name, pntree_code, tenant_code) KEY (classtree_code) VALUES
    ('C1', 'Snacks', 'P1', 'T1');
MERGE INTO rs_brand (brand_code, brand_name, tenant_code) KEY (brand_code) VALUES ('B1', 'Acme', 'T1');
