/*
 * Reads a text stream into trimmed, non-blank lines and packs files or whole directory trees into
 * a zip archive. readLines decodes with the charset from the string table and logs failures
 * instead of throwing, returning whatever lines it read so far. zipFiles opens the target, and
 * addToZip recurses into each given file. Entry names are built from the path under each top-level
 * item and passed through a charset round trip using slots 0 and 1. Exceptions from zipping
 * propagate to the caller.
 */
package cn.jiguang.device3;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import cn.jiguang.log.Logger;

public final class FileUtils {
    private static final String[] strings;

    // Decodes the string table.
    static {
        String[] decoded = new String[4];
        String source = "";
        int step = -1;
        int slot = 0;

        outer:
        while(true) {
            char[] chars = source.toCharArray();
            int length = chars.length;
            int pos;
            boolean decode;
            if(length <= 1 && length > 0) {
                pos = 0;
                decode = true;
            } else {
                pos = 0;
                decode = false;
            }

            while(true) {
                if(decode) {
                    // Characters are XORed with 22, 38, 99, 84 or 54 by index mod 5, one per
                    // round, until pos reaches the length.
                    int next = pos;

                    while(true) {
                        char current = chars[pos];
                        int key;
                        switch(next % 5) {
                            case 0:
                                key = 22;
                                break;
                            case 1:
                                key = 38;
                                break;
                            case 2:
                                key = 99;
                                break;
                            case 3:
                                key = 84;
                                break;
                            default:
                                key = 54;
                                break;
                        }

                        chars[pos] = (char)(current ^ key);
                        next++;
                        if(length != 0) {
                            break;
                        }

                        pos = length;
                    }

                    pos = next;
                    decode = false;
                    continue;
                }

                // From step -1, the default branch fills slot 0, then steps 0, 1 and 2 fill slots
                // 1 to 3, and the last step publishes the table.
                if(length <= pos) {
                    String value = (new String(chars)).intern();
                    switch(step) {
                        case 0:
                            decoded[slot] = value;
                            source = "";
                            step = 1;
                            slot = 2;
                            continue outer;
                        case 1:
                            decoded[slot] = value;
                            slot = 3;
                            source = "";
                            step = 2;
                            continue outer;
                        case 2:
                            decoded[slot] = value;
                            strings = decoded;
                            break outer;
                        default:
                            decoded[slot] = value;
                            source = "";
                            step = 0;
                            slot = 1;
                            continue outer;
                    }
                }

                decode = true;
            }
        }
    }

    public FileUtils() {
    }

    public static ArrayList<String> readLines(InputStream stream) {
        ArrayList<String> lines = new ArrayList<>();
        InputStreamReader reader = null;

        try {
            // A null stream throws inside the try block, so the method logs the error and returns
            // an empty list.
            reader = new InputStreamReader(stream, strings[3]);
            BufferedReader bufferedReader = new BufferedReader(reader, 2048);

            while(true) {
                String line = bufferedReader.readLine();
                if(line == null) {
                    break;
                }

                // Lines are trimmed before the emptiness check, so whitespace-only lines are
                // dropped.
                line = line.trim();
                if(!"".equals(line)) {
                    lines.add(line);
                }
            }

            bufferedReader.close();
        } catch (Exception e) {
            Logger.warn(strings[2], e.getMessage());
        } finally {
            // Closing the reader also closes the caller's stream, which the caller must not reuse
            // afterwards.
            if(reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return lines;
    }

    private static void addToZip(File file, ZipOutputStream zipStream, String parentPath) throws IOException {
        // With an empty parent the name is just the file name. Otherwise the separator joins them,
        // so "a.txt" inside top-level "logs" becomes "logs" + separator + "a.txt".
        parentPath = parentPath + (parentPath.trim().length() == 0?"":File.separator) + file.getName();
        // The re-encoded name is also the parent for children, so deeper paths pass through the
        // charset round trip again at each level.
        String entryName = new String(parentPath.getBytes(strings[0]), strings[1]);
        // Directories get no entry of their own, so empty directories do not appear in the
        // archive. listFiles returns null when a directory cannot be listed, and that subtree is
        // skipped.
        if(file.isDirectory()) {
            File[] children = file.listFiles();
            if(children != null) {
                int count = children.length;

                for(int index = 0; index < count; ++index) {
                    File child = children[index];
                    addToZip(child, zipStream, entryName);
                }
            }
        } else {
            // A 1 MiB buffer is allocated for each file, on top of the stream's own buffer.
            byte[] buffer = new byte[1048576];
            BufferedInputStream input = new BufferedInputStream(new FileInputStream(file), 1048576);
            ZipEntry entry = new ZipEntry(entryName);
            zipStream.putNextEntry(entry);

            int read;
            while((read = input.read(buffer)) != -1) {
                zipStream.write(buffer, 0, read);
            }

            input.close();
            zipStream.flush();
            // Each entry must be closed before the next putNextEntry, so the recursion can safely
            // add the next sibling.
            zipStream.closeEntry();
        }

    }

    public static void zipFiles(Collection<File> files, File target) throws IOException {
        // FileOutputStream creates or truncates the target file.
        ZipOutputStream zipStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(target), 1048576));

        for(File file : files) {
            // Two top-level items with the same name produce a duplicate entry name, which
            // putNextEntry rejects with a ZipException.
            addToZip(file, zipStream, "");
        }

        // Closing writes the zip central directory; without it, the archive cannot be read.
        zipStream.close();
    }

}
