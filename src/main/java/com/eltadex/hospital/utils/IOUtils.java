/*
 * Static helpers for file and stream work: reading text into line lists with a charset guessed
 * from the leading bytes, writing lists or strings back out, walking folder trees, copying,
 * deleting, moving and splitting files, and streaming OkHttp response bodies to disk with listener
 * callbacks posted to the main thread. Text readers go through getFileCharset and then
 * GetBufferedReader, and file2List feeds the batch rewriters (modifyFileContent, sqlService2Mydql,
 * modifyFileSave), which print their output or save it through saveString. Copy and delete recurse
 * over folders, and cutGeneralFile runs copy before delete. close swallows IOExceptions and is
 * called from finally blocks.
 */
package com.eltadex.hospital.utils;

import android.content.Context;
import android.os.Environment;

import com.eltadex.hospital.base.MyOnClick;
import com.eltadex.hospital.net.MyNetClient;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class IOUtils {
    public static void main(String[] args) {

        // Runs the SQL conversion on one fixed script path; the result only goes to standard
        // output.
        sqlService2Mydql("C:\\Users\\user\\Desktop\\dbo.sql");
    }

    /**
     * Collects every ".java" file under one fixed source folder through myDFS and hands each to
     * modifyFileContent; save is passed through, so false only scans the files and writes nothing.
     */
    public static void 批量修改文件(Boolean save) {
        ArrayList<String> list = myDFS(new File("D:\\app_android_5.0\\app\\src\\main\\java\\com\\jkhh\\nurse"), ".java");
        for (int i = 0; i < list.size(); i++) {
            modifyFileContent(list.get(i), save);
        }
    }


    /**
     * Reads the file as lines, applies four literal replacements to every line, and rewrites the
     * file only when isSave is true and at least one key matched somewhere in it.
     */
    public static void modifyFileContent(String path, Boolean isSave) {
        // The charset is detected before the rewrite so the saved file is written in the same
        // encoding that getFileCharset reported for the original.
        String charset = getFileCharset(new File(path));
        List<String> file2List = file2List(path, false);
        List<String> list = new ArrayList<>();
        Map<String, String> stringListMap = new HashMap<>();
        stringListMap.put("onSuccess", "onReceiveData");
        stringListMap.put("onFault(String errorMsg)", "onReceiveError(String msg, int code)");
        stringListMap.put("JKHHSubscribe", "MyNetClient.get()");
        stringListMap.put("OnSuccess", "MyCallBack");
        boolean isModify = false;
        for (int i = 0; i < file2List.size(); i++) {
            String s = file2List.get(i);
            String str = s;
            // Each key is tested against the already-replaced str, so text produced by one
            // replacement can be matched by a key applied later in HashMap iteration order.
            for (String key : stringListMap.keySet()) {
                if (str.contains(key)) {

                    str = str.replace(key, stringListMap.get(key));

                    // isModify is set once for the whole file, so a single matching line is enough
                    // to cause a full rewrite.
                    isModify = true;
                }
            }
            list.add(str);
        }
        if (isSave && isModify) {
            System.out.println("路径==" + path);
            saveString(list, path, charset);
        }
    }

    /**
     * Converts a SQL Server script line by line toward MySQL syntax and prints each converted
     * line; nothing is written to disk.
     */
    public static void sqlService2Mydql(String p) {
        List<String> list = file2List(p, false);
        boolean isGet = false;
        String currentName = "";
        for (int i = 0; i < list.size(); i++) {
            // Drops the "[dbo]." schema prefix and turns square-bracket quoting into backticks, so
            // "[dbo].[t]" becomes "`t`".
            String s = list.get(i)
                    .replace("[dbo].", "")
                    .replace("[dbo].", "")
                    .replace("[", "`")
                    .replace("]", "`");
            // The text removed is "IDENTITY", then whatever ZzTool.substring returned, then ")",
            // so the replacement only matches when that return value is exactly the text between
            // those two markers on the line.
            if (s.contains("IDENTITY")) {
                String substring = ZzTool.substring(s, "IDENTITY", ")");
                s = s.replace("IDENTITY" + substring + ")", "AUTO_INCREMENT");
                // The identity column's name is remembered from the first backtick pair on this
                // line, and isGet stays true until the table's closing line is reached.
                currentName = ZzTool.substring(s, "`", "`");
                isGet = true;
            }
            // A line made of ")" alone closes the CREATE TABLE; with currentName "id" it becomes
            // ",PRIMARY KEY(id) );", and the state is cleared for the next table.
            if (isGet && s.length() == 1 && s.contains(")")) {
                s = s.replace(")", ",PRIMARY KEY(" + currentName + ") );");
                isGet = false;
                currentName = "";
            }
            System.out.println(s);

        }

    }

    /**
     * Reads an interface source file, strips comment markers and every "*", drops blank lines, and
     * generates one POST wrapper method for each line that contains "Observable"; the output is
     * saved only when isSave is true.
     */
    public static void modifyFileSave(Boolean isSave) {
        List<String> file = file2List("C:\\Users\\user\\Desktop\\HttpApi.java", false);
        List<String> list = new ArrayList<>();
        Map<String, String> stringListMap = new HashMap<>();
        for (int i = 0; i < file.size(); i++) {
            String s = file.get(i);
            // Removing every "*" also removes any asterisk inside code, not just in comments;
            // lines left empty after trimming are skipped so the fixed offsets below count only
            // non-blank lines.
            s = s.replace("*/", "").replace("/*", "").replace("*", "");
            if (ZzTool.isNoEmpty(s.trim()))
                list.add(s);
        }

        List<String> listAll = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);
            if (s.contains("Observable")) {
                s = ZzTool.substring(s, "<ResponseBody>", "(@Body");
                // A result longer than two characters is taken as the method name found between
                // "<ResponseBody>" and "(@Body".
                if (s.length() > 2) {
                    //post请求
                    String s1 = ZzTool.getListBean(list, i - 1);
                    if (s1 != null) {
                        String post = ZzTool.substring(s1, "@POST(", ")");
                        // Makes the path start with a slash right after its opening quote, e.g.
                        // "\"api/x\"" becomes "\"/api/x\"".
                        if (!post.startsWith("\"/")) {
                            post = post.replaceFirst("\"", "\"/");

                        }
                        String methodinput = ZzTool.getListBean(list, i - 2);
                        String paramNames = ZzTool.encodeGet(methodinput, 2, false);

                        listAll.add("\r\n");
                        listAll.add("public void " + s + "(JSONObject jsonObject, MyCallBack callBack) {");
                        listAll.add("Request body = new MyRequestParams(URLConstant.BASE_JKHH_URL +" + post + ")");
                        listAll.add(".ShowLog(callBack, \"" + paramNames + "\")");
                        listAll.add(".buildPost(jsonObject.toString());");
                        listAll.add(" myNewCall(body, callBack);");
                        listAll.add("  }");
                    }
                }

            }

        }
        if (isSave) {
            // The two-argument saveString writes the generated lines as UTF-8 with CRLF endings.
            saveString(listAll, "C:\\Users\\user\\Desktop\\FontIcon2.java");
        }
    }

    public static void 读取桌面文件() {
        String file = "C:\\Users\\user\\Desktop\\123.txt";
        String readFile = getReadFileText(file);
    }

    /**
     * Lists only the top level of the app's download directory from FileUtils; when listFiles
     * yields null the returned list is empty, never null.
     */
    public static List<File> listFiles(FilenameFilter filter) {
        List<File> list = new ArrayList<>();
        File myFileDirectory = FileUtils.getMyFileDirectory(Environment.DIRECTORY_DOWNLOADS);
        File[] files = myFileDirectory.listFiles(filter);
        if (files != null)
            list.addAll(Arrays.asList(files));
        return list;
    }


    /**
     * The filter is applied at every level to folders as well as files, so a filter must accept a
     * folder for the walk to descend into it; only files are added, as absolute paths.
     */
    public static void depth(File root, ArrayList<String> arr, FilenameFilter filter) {
        File[] subFile = root.listFiles(filter);
        // listFiles gives null for a missing or unreadable folder, which then adds nothing.
        if (subFile == null)
            return;
        for (File f : subFile) {
            if (f.isDirectory()) {
                depth(f, arr, filter);
            }
            else
                arr.add(f.getAbsolutePath());
        }
    }

    /**
     * The filter accepts every entry that is not a regular file, so the walk descends into all
     * folders, and keeps files whose names end with fixstr: with ".java", "A.java" is kept and
     * "A.kt" is dropped.
     */
    public static ArrayList<String> myDFS(File dir, final String fixstr) {
        ArrayList<String> arr = new ArrayList<String>();
        depth(dir, arr, new FilenameFilter() {

            @Override
            public boolean accept(File dir, String name) {
                File f = new File(dir, name);
                if (f.isFile()) {
                    return f.getName().endsWith(fixstr);
                }
                return true;
            }
        });
        return arr;
    }

    /**
     * Uses the same filter as myDFS and returns the same list.
     */
    public static ArrayList<String> getFileList(File dir, final String fixstr) {
        ArrayList<String> arr = new ArrayList<String>();
        depth(dir, arr, new FilenameFilter() {

            @Override
            public boolean accept(File dir, String name) {
                File f = new File(dir, name);
                if (f.isFile()) {
                    return f.getName().endsWith(fixstr);
                }
                return true;
            }
        });
        return arr;
    }

    /**
     * Edits a file in place: each line's start offset is tracked in lastLocation, and a line
     * containing targetstr is overwritten from that offset with the replaced text.
     */
    public static void 修改文件内容(String filepath, String targetstr, String newContent) {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(filepath, "rw");
            long currentLocation = raf.getFilePointer();
            System.out.println(currentLocation);
            long lastLocation = 0;
            while (true) {
                // RandomAccessFile.readLine maps each byte to one char and writeBytes writes only
                // the low byte of each char, so only single-byte text survives the round trip
                // unchanged.
                String line = raf.readLine();
                if (line == null) break;
                currentLocation = raf.getFilePointer();
                System.out.println(line);
                if (!line.contains(targetstr)) {
                    lastLocation = currentLocation;
                    continue;
                }
                String modifyLine = line.replace(targetstr,
                        newContent);
                // writeBytes overwrites bytes and never inserts, so the line keeps its length only
                // when targetstr and newContent are the same length; the next readLine then
                // returns the line terminator left behind as an empty line.
                raf.seek(lastLocation);
                raf.writeBytes(modifyLine);
                lastLocation = currentLocation;
            }
            raf.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(raf);
        }
    }

    /**
     * Any exception, such as a missing file or an unknown charset, is swallowed and the lines read
     * so far are returned, so the result is never null but may be empty or partial.
     */
    public static List<String> file2List(String path, boolean isLog) {
        List<String> list = new ArrayList<>();
        String fileCharset = getFileCharset(new File(path));
        int i = 0;
        try {
            BufferedReader input = GetBufferedReader(path, fileCharset);
            String tempString = null;
            while ((tempString = input.readLine()) != null) {
                i++;
                list.add(tempString);
                if (isLog) System.out.println(tempString);
            }
            input.close();
        } catch (Exception e) {
        }
        if (isLog) System.out.println("line=" + i);
        return list;
    }

    /**
     * 获取文件的编码
     */
    public static String getFileCharset(File file) {
        // Checks for a byte order mark first: FF FE gives UTF-16LE, FE FF gives UTF-16BE and EF BB
        // BF gives UTF-8, written here as signed byte values; GBK is the fallback for empty files,
        // exceptions and undecided content.
        String defaultCode = "GBK";
        InputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(file));
            byte[] head = new byte[3];
            // reset then rewinds to the start of the stream, so the scan below also sees the first
            // three bytes.
            in.mark(0);
            int read = in.read(head, 0, 3);
            if (read == -1)
                return defaultCode;
            if (head[0] == -1 && head[1] == -2) return "UTF-16LE";
            if (head[0] == -2 && head[1] == -1) return "UTF-16BE";
            if (head[0] == -17 && head[1] == -69 && head[2] == -65) return "UTF-8";
            in.reset();
            // 没有BOM时按UTF-8多字节序列判断
            while ((read = in.read()) != -1) {
                if (read >= 0xF0) break;
                if (0x80 <= read && read <= 0xBF) break;
                if (0xC0 <= read && read <= 0xDF) {
                    // A -1 at end of stream is outside the continuation range, so a sequence cut
                    // off by the end of the file also ends the scan.
                    read = in.read();
                    if (0x80 <= read && read <= 0xBF)
                        continue;
                    else break;
                } else if (0xE0 <= read && read <= 0xEF) {
                    read = in.read();
                    if (0x80 <= read && read <= 0xBF) {
                        read = in.read();
                        if (0x80 <= read && read <= 0xBF) {
                            return "UTF-8";
                        } else break;
                    } else break;
                }
            }
        } catch (Exception e) {
            return defaultCode;
        } finally {
            close(in);
        }
        return defaultCode;
    }

    /**
     * Reads the whole asset and decodes it as UTF-8; on IOException the fixed error text is
     * returned instead, so callers cannot tell a read failure from an asset holding that exact
     * text.
     */
    public static String getReadAssetsText(Context c, String path) {
        try {
            return InputStream2Text(c.getAssets().open(path));
        } catch (IOException e) {
            return "读取错误，请检查文件名";
        }
    }

    /**
     * Copies an asset to targetFile, replacing any content it had; failures are only logged
     * through KLog.logExc and nothing tells the caller.
     */
    public static void getReadAssetsText(Context c, String path, File targetFile) {
        try {
            InputStream is = c.getAssets().open(path);
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            // FileOutputStream without the append flag truncates an existing targetFile.
            FileOutputStream fos = new FileOutputStream(targetFile);
            fos.write(buffer);
            fos.close();
        } catch (IOException e) {
            KLog.logExc(e);
        }
    }

    /**
     * FileNotFoundException is an IOException, so a missing file also yields the error text rather
     * than an exception.
     */
    public static String getReadFileText(String path) {
        try {
            return InputStream2Text(new FileInputStream(new File(path)));
        } catch (IOException e) {
            return "读取错误，请检查文件名";
        }
    }

    /**
     * 输入流转换成文本
     */
    private static String InputStream2Text(InputStream is) {
        try {
            // The buffer is sized from available() and filled with one read call.
            int length = is.available();
            byte[] buffer = new byte[length];
            //将文件中的数据到载入到buffer中
            is.read(buffer);
            is.close();
            //将数据以utf-8方式进行解码
            return new String(buffer, "utf-8");
        } catch (IOException e) {
            return "读取错误，请检查文件名";
        }
    }

    /**
     * 输入流转换成文件
     */
    private static boolean InputStream2File(InputStream is, File file) {
        // Copies in 1024-byte chunks until read returns -1 and replaces any existing content of
        // file; true means every write and close succeeded, and finally closes both streams again
        // so they are also closed on failure.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            //根据前面提供的目录生成输出流
            byte[] buffer = new byte[1024];
            int ch = -1;
            while ((ch = is.read(buffer)) != -1) {
                /*
                 * 循环执行到没有数据的时候，此时返回的是ch = -1,
                 * buffer数组是存放数据，ch是每次读取的大小
                 */
                fos.write(buffer, 0, ch);
            }
            fos.flush();
            /*
             * 关闭输入输出流,各自关闭各自的
             */
            is.close();
            fos.close();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            close(is, fos);
        }

    }

    /**
     * Writes with UTF-8.
     */
    public static void saveString(List list, String path) {
        saveString(list, path, "UTF-8");
    }

    // 文件编码方式
    public static void saveString(List list, String path, String charset) {
        // 获取文件前面的目录
        int lastIndex = path.lastIndexOf(File.separator) + 1;
        // The folder part keeps the trailing separator, e.g. "a/b/c.txt" gives "a/b/", and missing
        // parent folders are created before the file is opened.
        String pre = path.substring(0, lastIndex);
        File file = new File(pre);
        if (!file.exists()) {
            file.mkdirs();
        }
        try {
            // The file is overwritten; each element is written through string concatenation
            // followed by CRLF, so a null element becomes "null" and the file ends with a line
            // break. Any exception is swallowed.
            BufferedWriter bfw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path), charset));
            for (int i = 0; i < list.size(); i++) {
                bfw.write(list.get(i) + "\r\n");
            }
            bfw.close();
        } catch (Exception e) {
        }
    }

    /**
     * 保存文本到文件
     *
     * @param result 文本内容
     */
    public static void saveString(File file, String result, boolean isAppend) {
        // FileWriter uses the platform default charset; isAppend chooses between adding to the end
        // and replacing the file, and IOExceptions are swallowed.
        BufferedWriter bw = null;
        try {
            bw = new BufferedWriter(new FileWriter(file, isAppend));
            bw.write(result);

            bw.close();
        } catch (IOException e) {
        }
    }

    /**
     * Writes the text to the ".txt" file returned by FileUtils.getDownFile using the default
     * charset, and returns that File even when writing failed.
     */
    public static File saveString(String fileTxt) {
        File currentFile = FileUtils.getDownFile(".txt");

        try {
            OutputStreamWriter writerStream = new OutputStreamWriter(new FileOutputStream(currentFile));
            BufferedWriter writer = new BufferedWriter(writerStream);

            writer.write(fileTxt);

            writer.close();
        } catch (Exception e) {
        }

        return currentFile;
    }

    /**
     * Writes the object with Java serialization, replacing the file's content; errors are logged
     * and not reported to the caller.
     */
    public static void saveObject(Serializable serializable, File file) {


        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            fos = new FileOutputStream(file);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(serializable);
            // The flush pushes the serialized bytes into fos before finally closes fos ahead of
            // oos.
            oos.flush();
        } catch (IOException e) {
            KLog.log(e.toString());
        } finally {
            close(fos, oos);
        }
    }

    /**
     * Null arrays and null elements are skipped; the try wraps the whole loop, so if one close
     * throws, the closeables after it stay open and the exception is dropped.
     */
    public static void close(Closeable... closeables) {
        if (closeables == null) return;
        try {
            for (Closeable closeable : closeables) {
                if (closeable != null) {
                    closeable.close();
                }
            }
        } catch (IOException e) {
        }
    }

    /**
     * Returns the absolute paths of all folders below root, each listed before its own subfolders,
     * with files left out; a null or non-folder root gives an empty list.
     */
    public static ArrayList<String> getFileDirList(File root) {
        ArrayList<String> arr = new ArrayList<>();
        if (root != null && root.isDirectory()) {
            depth2(root, arr);
        }
        return arr;
    }


    public static void depth2(File root, ArrayList<String> arr) {
        // Recurses only into folders, adding and logging each one before walking its children.
        File[] subFile = root.listFiles();

        for (File f : subFile) {
            if (f.isDirectory()) {
                KLog.log("file.getAbsolutePath()", f.getAbsolutePath());
                arr.add(f.getAbsolutePath());
                depth2(f, arr);
            }
        }
    }

    /**
     * Resumable download: appends the response body to downloadInfo's file, counts progress on
     * from downloadInfo.getProgress, and reports start, loading, success or fail to the listener
     * on the main thread. The permission check only shows a message and does not stop the
     * download.
     */
    public static boolean InputStreamToFilePath(final Context ctx, final MyDownloadInfo downloadInfo, Response r, final MyOnClick.download listener) {
        if (!QxUtils.checkRequest(ctx, QxUtils.读写文件())) {
            ZzTool.postOnMainThread(new MyOnClick.position() {
                @Override
                public void OnClick(int position) {
                    UIUtils.showLong(ctx, "请开启文件下载权限");
                }
            });

        }

        InputStream input = r.body().byteStream();
        final long total = r.body().contentLength();
        // The total is taken from the content length only the first time, so a resumed request
        // keeps the full size stored earlier.
        if (downloadInfo.getTotal() == 0) {
            downloadInfo.setTotal(total);
        }
        FileOutputStream output = null;
        byte[] buffer = null;
        try {
            if (listener != null)
                ZzTool.postOnMainThread(new MyOnClick.position() {
                    @Override
                    public void OnClick(int position) {
                        listener.start(total);
                    }
                });
            final File file = downloadInfo.getFilepath();
            if (input != null) {
                //create parent dir
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                // A resume is accepted only when stored total equals this body's length plus the
                // bytes already on disk: total 1000 with 400 on disk and 600 in the response
                // continues, while a response of 1000 gives 1400 and is rejected as a duplicate
                // with false.
                if (file.exists() && downloadInfo.getTotal() != total + file.length()) {
                    if (listener != null)
                        ZzTool.postOnMainThread(new MyOnClick.position() {
                            @Override
                            public void OnClick(int position) {
                                listener.fail(0, "重复下载");
                            }
                        });
                    return false;
                }
                // Opens in append mode so new bytes follow the part already downloaded.
                output = new FileOutputStream(file, true);//append write file
                buffer = new byte[1024];
                int n = -1;

                long progress = downloadInfo.getProgress();
                KLog.log("downloadInfo.isCancel()", downloadInfo.isCancel());
                // Cancellation is checked before every read, so setting it stops the loop after
                // the current chunk is written.
                while (!downloadInfo.isCancel() && (n = input.read(buffer)) != -1) {
                    progress += n;
                    output.write(buffer, 0, n);
                    // The percentage is read before setProgress, so loading is posted only when
                    // the value changes, not once per 1024-byte chunk.
                    final int percentage = downloadInfo.getPercentage();
                    downloadInfo.setProgress(progress);
                    if (listener != null && percentage != downloadInfo.getPercentage()) {
                        ZzTool.postOnMainThread(new MyOnClick.position() {
                            @Override
                            public void OnClick(int position) {
                                KLog.log("percentage", percentage);
                                listener.loading(downloadInfo);
                            }
                        });

                    }
                }
            }
            output.flush();
            if (output != null)
                output.close();
            // Success is reported only when progress equals total; a cancelled or short stream is
            // reported as "取消下载" even though the method still returns true.
            if (listener != null)
                ZzTool.postOnMainThread(new MyOnClick.position() {
                    @Override
                    public void OnClick(int position) {
                        KLog.log("downloadInfo.getTotal()", downloadInfo.getTotal());
                        KLog.log("downloadInfo.getProgress()", downloadInfo.getProgress());
                        if (downloadInfo.getTotal() == downloadInfo.getProgress()) {
                            listener.success(file.getAbsolutePath());
                        } else {
                            listener.fail(0, "取消下载");
                        }
                    }
                });
            return true;
        } catch (IOException e) {
            KLog.log(e, "下载失败");
            if (listener != null)
                ZzTool.postOnMainThread(new MyOnClick.position() {
                    @Override
                    public void OnClick(int position) {
                        listener.fail(0, "下载失败");
                    }
                });
        } finally {
            // Runs on every exit, including the early duplicate return, and closes both streams.
            close(input, output);
        }
        return false;
    }

    /**
     * Non-resumable variant: writes the whole body to file through InputStream2File and posts
     * "下载成功" to mll on the main thread; a missing permission and a failed write are only logged.
     */
    public static void InputStreamToFilePath(Context c, Response r, final File file, final MyOnClick.title mll) {
        if (!QxUtils.checkRequest(c, QxUtils.读写文件())) {
            KLog.log("没有开启文件下载权限");


        }
        InputStream inputStream = r.body().byteStream();
        if (IOUtils.InputStream2File(inputStream, file)) {
            ZzTool.postOnMainThread(new MyOnClick.position() {
                @Override
                public void OnClick(int position) {
                    mll.OnClick("下载成功");
                }
            });

        } else {
            KLog.log("下载失败", "下载失败");

        }
    }

    /**
     * Saves into the download folder under the last path segment of net, as File.getName gives it;
     * when that file already exists nothing is downloaded and mll is never called.
     */
    public static void NetGetFile(final Context ctx, String net, final MyOnClick.title mll) {
        final File file = new File(net);
        final File fixFile = FileUtils.getDownFile(file.getName());
        if (fixFile.exists()) {
            KLog.log("文件已存在");
        } else {
            MyNetClient.get().getDownLoad(net, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    KLog.log(e, "下载失败");
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Without file permission the response is closed so its connection is
                    // released, and a message is posted to the main thread instead.
                    if (!QxUtils.checkRequest(ctx, QxUtils.读写文件())) {
                        response.close();
                        ZzTool.postOnMainThread(new MyOnClick.position() {
                            @Override
                            public void OnClick(int position) {
                                UIUtils.showLong(ctx, "请开启文件下载权限");
                            }
                        });

                    } else {
                        InputStreamToFilePath(ctx, response, fixFile, mll);
                    }
                }
            });
        }
    }

    /**
     * dstpath is always a folder: a file is copied into it under its own name, and a folder is
     * copied as a subfolder of the same name. A path that is neither gives false.
     */
    public static boolean copyGeneralFile(String filepath, String dstpath) {
        boolean cpflag = false;
        File file = new File(filepath);
        if (!file.exists()) {
            System.out.println("源文件或源文件夹不存在!");
            return false;
        }

        if (file.isFile()) {
            System.out.println("下面进行文件复制!");
            cpflag = copyFile(filepath, dstpath);
        } else if (file.isDirectory()) {
            System.out.println("下面进行文件夹复制!");
            cpflag = copyDirectory(filepath, dstpath);
        }
        return cpflag;
    }

    /**
     * 复制文件
     *
     * @param filepath 源文件
     * @param dstpath  目标文件夹
     * @return 复制是否成功
     */
    public static boolean copyFile(String filepath, String dstpath) {
        File srcfile = new File(filepath);
        if (!srcfile.exists()) {
            System.out.println("源文件不存在");
            return false;
        }
        int lastIndex = filepath.lastIndexOf(File.separator);
        // The name after the last separator (or the whole path when there is none) gets a leading
        // separator, so dstpath + filename joins without adding one.
        String filename = File.separator + filepath.substring(lastIndex + 1);
        // For example, filepath "/a/b.txt" and dstpath "/c" give dstname "/c/b.txt".
        String dstname = dstpath + filename;
        String filename2 = dstpath;

        // mkdirs also creates any missing parents of the destination folder.
        File dstfile = new File(filename2);
        if (!dstfile.exists()) {
            dstfile.mkdirs();
        }

        boolean cpflag = false;
        try {
            // 按字节复制，图片等二进制文件和任何编码的文本都原样保留；InputStream2File 会关闭两个流
            cpflag = InputStream2File(new FileInputStream(filepath), new File(dstname));
        } catch (IOException e) {
            // 捕捉异常
            cpflag = false;
        }

        if (cpflag) {
            System.out.println("复制文件成功!");
        }
        return cpflag;
    }

    /**
     * Counts lines decoded as GBK, optionally echoing each one; open and read errors are thrown to
     * the caller.
     */
    public static int getLine(String filepath, boolean isShow) throws IOException {
        int fileLineNo = 0;
        BufferedReader input = GetBufferedReader(filepath, "GBK");
        String tempString = null;
        while ((tempString = input.readLine()) != null) {
            fileLineNo++;
            if (isShow) {
                System.out.println(tempString);
            }

        }
        input.close();
        System.out.println("line=" + fileLineNo);
        return fileLineNo;
    }

    /**
     * An unknown charset name throws UnsupportedEncodingException and a missing file throws
     * FileNotFoundException, both before any reading.
     */
    public static BufferedReader GetBufferedReader(String filepath, String charset) throws UnsupportedEncodingException, FileNotFoundException {
        return new BufferedReader(new InputStreamReader(new FileInputStream(filepath), charset));
    }

    /**
     * Splits a text file into M GBK files named No.txt, No+1.txt and so on, inside a "qsort\"
     * folder next to the source. M must be at least 1, since zero throws ArithmeticException,
     * which the IOException handler does not catch.
     */
    public static boolean copyOneToTwo(String filepath, int No, int M) {
        boolean cpflag = true;
        int lastIndex = filepath.lastIndexOf(File.separator);
        String fileName = filepath.substring(0, lastIndex + 1);
        System.out.println("fileName=" + fileName);
        // The subfolder name ends with a backslash whatever File.separator is.
        String otherFile = fileName + "qsort\\";

        try {
            int fileLineNo = getLine(filepath, false);
            // 每个分割文件的最大行数
            int max = (fileLineNo / M) + 1;
            // Reading uses the detected charset while every part is written as GBK, so the parts
            // can differ in encoding from the source.
            BufferedReader input = GetBufferedReader(filepath, getFileCharset(new File(filepath)));
            BufferedWriter[] out = new BufferedWriter[M];
            for (int i = 0; i < M; i++) {
                File file = new File(otherFile);
                if (!file.exists()) {
                    file.mkdirs();
                }
                //输出流对象，这个地方就是可以改的，我们可以选择输出文件内容的格式，
                //因为这里有了编码格式的设置，所以要进行字符的拷贝，只能用字符流进行
                OutputStreamWriter otw = new OutputStreamWriter(new FileOutputStream(otherFile + (No++) + ".txt"), "GBK");

                out[i] = new BufferedWriter(otw);
            }

            String tempString = null;
            int n = 0;

            // 逐行写入对应的分割文件
            while ((tempString = input.readLine()) != null) {
                out[n / max].write(tempString + "\r\n");
                // Prints a part's index when its first line is written.
                if (n % max == 0) {
                    System.out.println(n / max);
                }
                n++;
            }
            input.close();
            for (int i = 0; i < M; i++) {
                out[i].close();
            }
        } catch (IOException e) {
            // 捕捉异常
            cpflag = false;
        }

        if (cpflag) {
            System.out.println("分割文件成功!");
        }
        return cpflag;
    }

    /**
     * 复制整个文件夹的内容
     *
     * @param filepath 源文件夹
     * @param dstpath  目标文件夹
     * @return 复制是否成功
     */
    private static boolean copyDirectory(String filepath, String dstpath) {
        // Creates dstpath/<folder name> and copies each child into it, stopping at the first child
        // that fails; an empty source folder counts as success.
        System.out.println("复制文件夹开始!");
        File srcdir = new File(filepath);
        if (!srcdir.exists()) {
            System.out.println("源文件夹不存在");
            return false;
        }

        String dirname = getDirName(filepath);
        String dstname = dstpath + File.separator + dirname;

        File dstdir = new File(dstname);
        if (!dstdir.exists()) {
            dstdir.mkdirs();
        }

        boolean cpflag = false;
        File[] filelist = srcdir.listFiles();
        if (filelist.length == 0) {
            cpflag = true;
        } else {
            for (File f : filelist) {
                if (f.isFile()) {
                    cpflag = copyFile(f.getAbsolutePath(), dstname);
                } else if (f.isDirectory()) {
                    cpflag = copyDirectory(f.getAbsolutePath(), dstname);
                }

                if (cpflag == false)
                    break;
            }
        }

        if (cpflag) {
            System.out.println("复制文件夹成功!");
        }
        return cpflag;
    }

    /**
     * 获得文件夹名称
     *
     * @param dir 文件夹名
     */
    private static String getDirName(String dir) {
        // A single trailing separator is trimmed first, so "/x/y/" gives "y"; a path without any
        // separator is returned whole.
        if (dir.endsWith(File.separator)) {
            dir = dir.substring(0, dir.lastIndexOf(File.separator));
        }

        int lastIndex = dir.lastIndexOf(File.separator);
        return dir.substring(lastIndex + 1);
    }

    /**
     * 删除文件 或者目录 包括.(隐藏文件) 删除目录不论目录和文件
     *
     * @param filepath 删除文件路径
     * @return boolean 删除是否成功
     */
    public static boolean deleteGeneralFile(String filepath) {
        // A missing path is only reported, then matches neither branch and returns false.
        boolean delflag = false;
        File file = new File(filepath);
        if (!file.exists()) {
            System.out.println("要删除的文件不存在！");
        }

        if (file.isDirectory()) {
            delflag = deleteDirectory(file.getAbsolutePath());
        } else if (file.isFile()) {
            delflag = deleteFile(file);
        }

        if (delflag) {
            System.out.println("删除文件或文件夹成功!");
        }
        return delflag;
    }

    /**
     * 删除单个文件
     *
     * @param file 文件
     * @return boolean 删除文件是否成功
     */
    private static boolean deleteFile(File file) {
        return file.delete();
    }

    /**
     * 删除文件夹
     *
     * @param dir 文件夹路径
     * @return boolean 删除文件夹是否成功
     */
    private static boolean deleteDirectory(String dir) {
        // Deletes children depth-first and stops at the first failure, but still tries to delete
        // the folder itself, which fails while anything is left in it, so the result shows whether
        // the folder is gone. A path that is not a folder returns true without deleting anything.
        File file = new File(dir);
        if (file.isDirectory()) {
            File[] filelist = file.listFiles();
            // 循环删除文件夹下的文件（包含目录）
            boolean delflag = true;
            for (File f : filelist) {
                if (f.isFile()) {
                    delflag = IOUtils.deleteFile(f);
                } else if (f.isDirectory()) {
                    delflag = IOUtils.deleteDirectory(f.getAbsolutePath());
                }
                if (delflag == false) {
                    break;
                }
            }

            // 删除文件夹本身
            return file.delete();
        }

        return true;
    }

    /**
     * 剪切文件
     *
     * @param filepath 源文件
     * @param dstpath  目标文件夹
     * @return 剪切是否成功
     */
    public static boolean cutGeneralFile(String filepath, String dstpath) {
        // The source is deleted only after a successful copy; if deletion then fails, the copy
        // stays at the destination and false is returned.
        boolean isSuccess = true;
        boolean cpflag = IOUtils.copyGeneralFile(filepath, dstpath);
        if (!cpflag) {
            isSuccess = false;
            System.out.println("复制失败导致剪切失败!");
            return isSuccess;
        }

        boolean delflag = IOUtils.deleteGeneralFile(filepath);
        if (!delflag) {
            isSuccess = false;
            System.out.println("删除源文件(文件夹)失败导致剪切失败!");
            return isSuccess;
        }

        System.out.println("剪切成功!");
        return isSuccess;
    }
}
