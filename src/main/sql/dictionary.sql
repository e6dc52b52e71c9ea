-- Source of assets/dictionary.db, which build/aar.py makes from this script.
-- bookmodel: five reading notes for each of twelve classics (60 rows); shigemodel: a few poems.
CREATE TABLE books (name TEXT, des TEXT, type TEXT);
INSERT INTO books VALUES
  ('论语', '孔子及其弟子的言行录，讲修身与处世。', '1'),
  ('孟子', '孟子与弟子的对话，讲仁政与性善。', '1'),
  ('大学', '儒家讲修身、齐家、治国的短篇。', '1'),
  ('中庸', '讲中和之道的儒家经典。', '1'),
  ('道德经', '老子五千言，讲道与德。', '2'),
  ('庄子', '寓言里的逍遥与齐物。', '2'),
  ('诗经', '最早的诗歌总集，风雅颂三百篇。', '3'),
  ('楚辞', '屈原等人的南方诗歌。', '3'),
  ('史记', '司马迁写下的三千年通史。', '4'),
  ('资治通鉴', '司马光主编的编年体通史。', '4'),
  ('三字经', '三字一句的蒙学读物。', '5'),
  ('千字文', '一千个不重复的字写成的韵文。', '5');
CREATE TABLE bookmodel (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, img TEXT, content TEXT, des TEXT, name TEXT, type TEXT);
WITH RECURSIVE part(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM part WHERE n < 5)
INSERT INTO bookmodel (title, img, content, des, name, type)
SELECT books.name || ' 第' || part.n || '篇',
       'file:///android_asset/images/p' || ((books.rowid + part.n) % 6 + 1) || '.png',
       '<h3>' || books.name || ' 第' || part.n || '篇</h3><p>' || books.des || '</p>'
         || '<p><img src="file:///android_asset/images/p' || ((books.rowid + part.n) % 6 + 1) || '.png" style="width:50px"></p>'
         || '<p>这是第' || part.n || '篇读书笔记，<a href="https://example.org">原文</a>请见书中。</p>',
       books.des, books.name, books.type
FROM books, part ORDER BY books.rowid, part.n;
DROP TABLE books;
CREATE TABLE shigemodel (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, content TEXT, miaoshu TEXT, type TEXT);
INSERT INTO shigemodel (title, content, miaoshu, type) VALUES
  ('静夜思', '床前明月光，疑是地上霜。举头望明月，低头思故乡。', '李白的思乡之作。', '1'),
  ('春晓', '春眠不觉晓，处处闻啼鸟。夜来风雨声，花落知多少。', '孟浩然写春日清晨。', '1'),
  ('登鹳雀楼', '白日依山尽，黄河入海流。欲穷千里目，更上一层楼。', '王之涣登楼远望。', '1');
