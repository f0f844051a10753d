-- SCA-Extractor database schema (PostgreSQL).
-- Papers keep their files as large objects (oid); curated terms are entered by curators straight into
-- side_effect, benefit and complication (curated_term = true, curated_new_term = true for new terms).

create table paper (
    paper_id integer primary key,
    title varchar,
    journal varchar,
    year varchar,
    authors varchar,
    pdf oid,
    html oid,
    xml oid,
    txt oid,
    paper_curated boolean,
    paper_curated_new boolean,
    paper_automatic boolean
);

create table side_effect (
    se_id integer primary key,
    se_name varchar unique,
    se_acronym varchar,
    se_curated_term boolean,
    se_curated_new_term boolean,
    se_automatic boolean,
    se_extraction_technique varchar,
    se_extraction_date timestamp
);

create table benefit (
    benefit_id integer primary key,
    benefit_name varchar unique,
    benefit_acronym varchar,
    benefit_curated_term boolean,
    benefit_curated_new_term boolean,
    benefit_automatic boolean,
    se_extraction_technique varchar,
    se_extraction_date timestamp
);

create table complication (
    complication_id integer primary key,
    complication_name varchar,
    complication_acronym varchar,
    complication_curated_term boolean,
    complication_curated_new_term boolean
);

create table side_effect_variation (
    se_id integer references side_effect on delete cascade,
    se_variation varchar
);

create table benefit_variation (
    benefit_id integer references benefit on delete cascade,
    benefit_variation varchar
);

create table complication_variation (
    complication_id integer references complication on delete cascade,
    complication_variation varchar
);

create table paper_side_effect (
    paper_id integer references paper on delete cascade,
    se_id integer references side_effect,
    section varchar,
    page integer,
    paragraph integer,
    sentence integer,
    whole_sentence text
);

create table paper_benefit (
    paper_id integer references paper on delete cascade,
    benefit_id integer references benefit,
    section varchar,
    page integer,
    paragraph integer,
    sentence integer,
    whole_sentence text
);

create table paper_complication (
    paper_id integer references paper on delete cascade,
    complication_id integer references complication,
    section varchar,
    page integer,
    paragraph integer,
    sentence integer,
    whole_sentence text
);

create table sca_user (
    user_name varchar primary key,
    user_password varchar
);
