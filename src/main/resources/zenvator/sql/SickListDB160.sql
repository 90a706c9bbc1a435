-- База данных ZenvaTor (SickListDB160): схема и начальные данные.
-- Run as user dbuser, so that every table lands in schema DBUSER, the default schema of that user.
-- The tables are those of the annotated classes (Hibernate 3.6, DerbyDialect).

create table CASE_DISEASE (ID integer not null, AGE integer, DATE_BEGIN date, DATE_END date, DAYS integer, KOD_DIAGNOSIS varchar(255), primary key (ID));
create table DOCTOR (ID integer not null, NAME varchar(255), NUMBER_ST varchar(255), PATRONYMIC varchar(255), POST varchar(255), SURNAME varchar(255), primary key (ID));
create table MARKER (ID integer not null, CLIENT_CODE integer, CLIENT_NAME varchar(50), DATE_ENTER date, primary key (ID));
create table MKB (ID integer not null, DIAGNOSIS varchar(255), KOD_DIAGNOSIS varchar(255), primary key (ID));
create table SICK_LIST (ID integer not null, ADRESS varchar(100), AGE_MONTH1 varchar(2), AGE_MONTH2 varchar(2), AGE_YEAR1 varchar(2), AGE_YEAR2 varchar(2), BAD_SICK_LIST smallint, BASIC_PLACE smallint, CASE_DISABILITY varchar(3), KOD_CHANGE varchar(3), CB_EXCHANGE smallint, LINE1 smallint, LINE2 smallint, LINE3 smallint, CLIENT_CODE integer, CLIENT_NAME varchar(50), CLOSE_SICK_LIST smallint, CONTINUATION smallint, CORRECT_NUMBER varchar(12), DATE1 date, DATE2 date, DATE_BAD date, DATE_BEGIN_CASE_DISEASE date, DATE_BIRTH date, DATE_CLOSE_CASE date, DATE_GIVE date, DIRECTION_DATE date, DISABILITY_BEGIN1 date, DISABILITY_BEGIN2 date, DISABILITY_BEGIN3 date, DISABILITY_END1 date, DISABILITY_END2 date, DISABILITY_END3 date, DOCTOR varchar(30), DOCTOR1 varchar(30), DOCTOR2 varchar(30), DOCTOR3 varchar(30), DOCTOR1_VK varchar(30), DOCTOR2_VK varchar(30), DOCTOR3_VK varchar(30), DUBLICATE smallint, EXAMINATION_DATE date, HAS_DUBLICATE smallint, HOSPITAL_ADRESS varchar(50), HOSPITAL_NAME varchar(50), ILL_NAME1 varchar(50), ILL_NAME2 varchar(50), CB_INVALID integer, CASE_DISABILITY2 varchar(3), NAME varchar(30), NEXT_NUMBER varchar(12), NUMBER varchar(12), NUMBER_BLANK varchar(20), NUMBER_DOCUMENT varchar(15), NUMBER_MAIN varchar(12), NUMBER_SICK_LIST varchar(12), OGRN varchar(15), OGRN_SANATORIAN varchar(15), ONLY_CASE_DISEASE smallint, OPERATOR varchar(30), OTHER varchar(3), OTHER_DATE date, PARAMEDIC smallint, PARENTAGE1 varchar(3), PARENTAGE2 varchar(3), PATRONYMIC varchar(30), POST1 varchar(30), POST2 varchar(30), POST3 varchar(30), POST1_VK varchar(30), POST2_VK varchar(30), POST3_VK varchar(30), PREGNANCE_CONSIST smallint, PRIMARY_BLANK smallint, REGISTRATION_DATE date, SEX integer, STACIONAR_DATE_BEGIN date, STACIONAR_DATE_END date, STATUS_BAD integer, SURNAME varchar(30), VIOLATION varchar(3), VIOLATION_DATE date, CB_VK1 smallint, CB_VK2 smallint, CB_VK3 smallint, WORK_DATE date, WORK_PLACE varchar(70), CASE_DISEASE_ID integer, primary key (ID));
create table WORKPLACE (ID integer not null, WORKNAME_FULL varchar(255), WORKNAME_SHORT varchar(255), primary key (ID));
alter table SICK_LIST add constraint FK_SICK_LIST_CASE_DISEASE foreign key (CASE_DISEASE_ID) references CASE_DISEASE;
-- Hi/lo generator of GenerationType.TABLE: one row per table. The rows below keep new ids above the seeded ones.
create table hibernate_sequences (sequence_name varchar(255), sequence_next_hi_value integer);
insert into hibernate_sequences values ('MARKER', 1), ('MKB', 1);

-- Свободный маркер: пароль администратора (PassKeeper). Маркер версии базы (DatabaseUpgrader).
insert into MARKER (ID, CLIENT_CODE, CLIENT_NAME, DATE_ENTER) values (1, -1, 'admin', null);
insert into MARKER (ID, CLIENT_CODE, CLIENT_NAME, DATE_ENTER) values (2, -2, '1.6.39', null);

-- Справочник МКБ-10 (сокращённый).
insert into MKB (ID, KOD_DIAGNOSIS, DIAGNOSIS) values
(1, 'A09', 'Диарея и гастроэнтерит предположительно инфекционного происхождения'),
(2, 'A15.0', 'Туберкулез легких, подтвержденный бактериоскопически'),
(3, 'A16.2', 'Туберкулез легких без упоминания о бактериологическом или гистологическом подтверждении'),
(4, 'B01.9', 'Ветряная оспа без осложнений'),
(5, 'B34.9', 'Вирусная инфекция неуточненная'),
(6, 'E11.9', 'Инсулиннезависимый сахарный диабет без осложнений'),
(7, 'G43.0', 'Мигрень без ауры [простая мигрень]'),
(8, 'G54.1', 'Поражения пояснично-крестцового сплетения'),
(9, 'H10.0', 'Слизисто-гнойный конъюнктивит'),
(10, 'H66.9', 'Средний отит неуточненный'),
(11, 'I10', 'Эссенциальная [первичная] гипертензия'),
(12, 'I11.9', 'Гипертензивная болезнь с преимущественным поражением сердца без сердечной недостаточности'),
(13, 'I20.0', 'Нестабильная стенокардия'),
(14, 'I21.9', 'Острый инфаркт миокарда неуточненный'),
(15, 'I63.9', 'Инфаркт мозга неуточненный'),
(16, 'J00', 'Острый назофарингит (насморк)'),
(17, 'J01.0', 'Острый верхнечелюстной синусит'),
(18, 'J01.4', 'Острый полисинусит'),
(19, 'J02.9', 'Острый фарингит неуточненный'),
(20, 'J03.9', 'Острый тонзиллит неуточненный'),
(21, 'J04.0', 'Острый ларингит'),
(22, 'J06.9', 'Острая инфекция верхних дыхательных путей неуточненная'),
(23, 'J10.1', 'Грипп с другими респираторными проявлениями, вирус гриппа идентифицирован'),
(24, 'J11.1', 'Грипп с другими респираторными проявлениями, вирус не идентифицирован'),
(25, 'J18.9', 'Пневмония неуточненная'),
(26, 'J20.9', 'Острый бронхит неуточненный'),
(27, 'J45.0', 'Астма с преобладанием аллергического компонента'),
(28, 'K29.1', 'Другие острые гастриты'),
(29, 'K35.8', 'Острый аппендицит, другой и неуточненный'),
(30, 'K80.0', 'Камни желчного пузыря с острым холециститом'),
(31, 'M42.1', 'Остеохондроз позвоночника у взрослых'),
(32, 'M54.4', 'Люмбаго с ишиасом'),
(33, 'M54.5', 'Боль внизу спины'),
(34, 'N10', 'Острый тубулоинтерстициальный нефрит'),
(35, 'N30.0', 'Острый цистит'),
(36, 'O21.0', 'Рвота беременных легкая или умеренная'),
(37, 'S52.5', 'Перелом нижнего конца лучевой кости'),
(38, 'S82.6', 'Перелом наружной [латеральной] лодыжки'),
(39, 'S93.4', 'Растяжение и перенапряжение связочного аппарата голеностопного сустава'),
(40, 'T14.0', 'Поверхностная травма неуточненной области тела');
