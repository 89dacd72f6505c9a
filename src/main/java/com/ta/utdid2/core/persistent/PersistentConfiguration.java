/*
 * Keeps one preference set in two copies, the app's private SharedPreferences and a
 * FilePreferences file in a directory under external storage, and keeps the two in step. The
 * constructor compares timestamps to decide which copy is newer and copies it over the other.
 * putString and remove then stage each change into both editors, and nothing is stored until
 * commit writes both and stamps the time. Reads try the internal copy first and fall back to the
 * external one, and externalPrimary switches which stamps decide and which way copies go.
 */
package com.ta.utdid2.core.persistent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.ta.utdid2.android.utils.StringUtils;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

public class PersistentConfiguration {

    /**
     * The same name serves both the internal preferences and the external file.
     */
    public String prefName = "";
    public String extDir = "";
    public boolean storageFlag = false;
    /**
     * canRead and canWrite come from the storage state at construction; commit() reads the state
     * again instead.
     */
    public boolean canRead = false;
    public boolean canWrite = false;
    public SharedPreferences prefs = null;
    public FilePreferences externalPrefs = null;
    /**
     * Created lazily by initEditors and kept for all later changes; commit() writes them but does
     * not drop them.
     */
    public SharedPreferences.Editor prefsEditor = null;
    public FilePreferences.Editor externalEditor = null;
    public Context mContext = null;
    /**
     * Set by getPreferencesDir; externalPrefs is reopened through it after every copy.
     */
    public PreferencesDir externalDir = null;
    /**
     * When true the external copy leads: "t2" stamps decide the sync, and commit() copies external
     * into internal when it first opens the external file.
     */
    public boolean externalPrimary = false;

    public PersistentConfiguration(Context context, String extDir, String prefName, boolean storageFlag,
                                   boolean externalPrimary) {
        this.storageFlag = storageFlag;
        this.externalPrimary = externalPrimary;
        this.prefName = prefName;
        this.extDir = extDir;
        this.mContext = context;
        long dataLastModifyInternal = 0L;
        // A null context leaves prefs null and also skips the whole external sync below.
        if (this.mContext != null) {
            this.prefs = this.mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            dataLastModifyInternal = this.prefs.getLong("t", 0L);
        }

        String externalStorageState = null;

        try {
            externalStorageState = Environment.getExternalStorageState();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long dataLastModifyExternal = 0L;
        // "mounted" gives read and write, "mounted_ro" gives read only, and an empty or any other
        // state gives neither.
        if (StringUtils.isEmpty(externalStorageState)) {
            this.canRead = false;
            this.canWrite = false;
        } else if (externalStorageState.equals("mounted")) {
            this.canRead = true;
            this.canWrite = true;
        } else if (externalStorageState.equals("mounted_ro")) {
            this.canRead = true;
            this.canWrite = false;
        } else {
            this.canRead = false;
            this.canWrite = false;
        }

        // keep the newer of the internal and external copies, judged by their timestamps
        if ((this.canRead || this.canWrite) && this.mContext != null
                && !StringUtils.isEmpty(this.extDir) ) {
            // getPreferencesDir also stores the directory in externalDir, which the reopen calls
            // below depend on.
            PreferencesDir fs = this.getPreferencesDir(this.extDir);
            if (fs != null) {
                try {
                    this.externalPrefs = fs.getPreferences(prefName, Context.MODE_PRIVATE);
                    dataLastModifyExternal = this.externalPrefs.getLong("t", 0L);
                    // Here "t" decides: the larger stamp wins and a tie goes to the internal copy.
                    // Internal 2000 and external 1000 copy internal over external, while 1000
                    // against 2000 goes the other way. The overwritten side is then reopened to
                    // read its new contents.
                    if (!this.externalPrimary) {
                        if (dataLastModifyInternal > dataLastModifyExternal) {
                            copy(this.prefs, this.externalPrefs);
                            this.externalPrefs = this.externalDir.getPreferences(prefName, Context.MODE_PRIVATE);
                        } else if (dataLastModifyInternal < dataLastModifyExternal) {
                            copy(this.externalPrefs, this.prefs);
                            this.prefs = this.mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
                        } else if (dataLastModifyInternal == dataLastModifyExternal) {
                            copy(this.prefs, this.externalPrefs);
                            this.externalPrefs = this.externalDir.getPreferences(prefName, Context.MODE_PRIVATE);
                        }
                    } else {
                        // With externalPrimary, "t2" decides and the smaller non-zero stamp wins:
                        // internal 100 and external 200 copy internal over external. If only one
                        // side has a stamp, that side wins. Equal stamps, zero included, copy
                        // internal over external.
                        dataLastModifyInternal = this.prefs.getLong("t2", 0L);
                        dataLastModifyExternal = this.externalPrefs.getLong("t2", 0L);
                        if (dataLastModifyInternal < dataLastModifyExternal
                                && dataLastModifyInternal > 0L) {
                            copy(this.prefs, this.externalPrefs);
                            this.externalPrefs = this.externalDir.getPreferences(prefName, Context.MODE_PRIVATE);
                        } else if (dataLastModifyInternal > dataLastModifyExternal
                                && dataLastModifyExternal > 0L) {
                            copy(this.externalPrefs, this.prefs);
                            this.prefs = this.mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
                        } else if ((dataLastModifyInternal != 0L || dataLastModifyExternal <= 0L)
                                && (dataLastModifyExternal != 0L || dataLastModifyInternal <= 0L)) {
                            if (dataLastModifyInternal == dataLastModifyExternal) {
                                copy(this.prefs, this.externalPrefs);
                                this.externalPrefs = this.externalDir.getPreferences(prefName, Context.MODE_PRIVATE);
                            }
                        } else {
                            if (dataLastModifyExternal > 0L) {
                                copy(this.externalPrefs, this.prefs);
                                this.prefs = this.mContext.getSharedPreferences(prefName, Context.MODE_PRIVATE);
                            } else {
                                copy(this.prefs, this.externalPrefs);
                                this.externalPrefs = this.externalDir.getPreferences(prefName, Context.MODE_PRIVATE);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }

        // Equal stamps that are not both zero mean no new "t2" is written. The locals still hold
        // the values read before any copy, so internal "t" 2000 against external 1000 falls
        // through and is stamped again.
        if (dataLastModifyInternal == dataLastModifyExternal
                && (dataLastModifyInternal != 0L || dataLastModifyExternal != 0L)) {
            return;
        }

        long now = System.currentTimeMillis();
        // Without externalPrimary, "t2" is rewritten to now on every construction that reaches
        // this point. With externalPrimary it is written only when both stamps were zero, so it
        // keeps its first value.
        if (!this.externalPrimary || this.externalPrimary && dataLastModifyInternal == 0L
                && dataLastModifyExternal == 0L) {
            if (this.prefs != null) {
                SharedPreferences.Editor editor = this.prefs.edit();
                editor.putLong("t2", now);
                editor.commit();
            }

            try {
                if (this.externalPrefs != null) {
                    FilePreferences.Editor editor = this.externalPrefs.edit();
                    editor.putLong("t2", now);
                    editor.commit();
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * Returns null when there is no external storage directory; otherwise it also remembers the
     * result in externalDir.
     */
    private PreferencesDir getPreferencesDir(String extDir) {
        PreferencesDir fs = null;
        File dir = this.getExternalDir(extDir);
        if (dir != null) {
            fs = new PreferencesDir(dir.getAbsolutePath());
            this.externalDir = fs;
        }

        return fs;
    }

    /**
     * The external editor is made only when storage was writable at construction, and
     * checkExternalFile may then commit at once.
     */
    private void initEditors() {
        if (this.prefsEditor == null && this.prefs != null) {
            this.prefsEditor = this.prefs.edit();
        }

        if (this.canWrite && this.externalEditor == null && this.externalPrefs != null) {
            this.externalEditor = this.externalPrefs.edit();
        }

        this.checkExternalFile();
    }

    /**
     * If the external file is missing, commit() runs immediately with whatever both editors hold.
     * The return value tells whether the file existed.
     */
    private boolean checkExternalFile() {
        if (this.externalPrefs != null) {
            boolean ret = this.externalPrefs.fileExists();
            if (!ret) {
                this.commit();
            }

            return ret;
        } else {
            return false;
        }
    }

    /**
     * Writes the internal editor first, stamped with "t" unless externalPrimary, and then the
     * external one. It returns false if either commit fails or the external one throws.
     */
    public boolean commit() {
        boolean ret = true;
        long now = System.currentTimeMillis();
        if (this.prefsEditor != null) {
            if (!this.externalPrimary && this.prefs != null) {
                this.prefsEditor.putLong("t", now);
            }

            if (!this.prefsEditor.commit()) {
                ret = false;
            }
        }

        if (this.prefs != null && this.mContext != null) {
            this.prefs = this.mContext.getSharedPreferences(this.prefName, Context.MODE_PRIVATE);
        }

        String externalStorageState = null;

        try {
            externalStorageState = Environment.getExternalStorageState();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!StringUtils.isEmpty(externalStorageState)) {
            if (externalStorageState.equals("mounted")) {
                // An external copy that was unavailable until now is filled from the leading side
                // rather than receiving staged edits, and only then gets an editor.
                if (this.externalPrefs == null) {
                    PreferencesDir fs1 = this.getPreferencesDir(this.extDir);
                    if (fs1 != null) {
                        FilePreferences ps = fs1.getPreferences(this.prefName, Context.MODE_PRIVATE);
                        this.externalPrefs = ps;
                        if (!this.externalPrimary) {
                            this.copy(this.prefs, ps);
                        } else {
                            this.copy(ps, this.prefs);
                        }

                        this.externalEditor = this.externalPrefs.edit();
                    }
                } else {
                    try {
                        if (this.externalEditor != null && !this.externalEditor.commit()) {
                            ret = false;
                        }
                    } catch (Exception e) {
                        ret = false;
                    }
                }
            }

            // Reads as mounted, or read-only with an existing external copy; in both cases
            // externalPrefs is reopened from externalDir to see what was just written.
            if (externalStorageState.equals("mounted") || externalStorageState.equals("mounted_ro")
                    && this.externalPrefs != null) {
                try {
                    PreferencesDir fs = this.externalDir;
                    if (fs != null) {
                        this.externalPrefs = this.externalDir.getPreferences(this.prefName, Context.MODE_PRIVATE);
                    }
                } catch (Exception e) {
                }
            }
        }

        return ret;
    }

    /**
     * The internal value wins unless it is empty; otherwise the external one is returned, or ""
     * when neither has the key, so a stored empty string counts as missing.
     */
    public String getString(String key) {
        this.checkExternalFile();
        String value = "";
        if (this.prefs != null) {
            value = this.prefs.getString(key, "");
            if (!StringUtils.isEmpty(value)) {
                return value;
            }
        }

        return this.externalPrefs != null ? this.externalPrefs.getString(key, "") : "";
    }

    public void putString(String key, String value) {
        // Blank keys and the timestamp key "t" are refused, and a change is only staged until
        // commit().
        if (!StringUtils.isEmpty(key) && !key.equals("t")) {
            this.initEditors();
            if (this.prefsEditor != null) {
                this.prefsEditor.putString(key, value);
            }

            if (this.externalEditor != null) {
                this.externalEditor.putString(key, value);
            }

        }
    }

    public void remove(String key) {
        // Same guard and staging as putString: the key leaves both copies only at the next
        // commit().
        if (!StringUtils.isEmpty(key) && !key.equals("t")) {
            this.initEditors();
            if (this.prefsEditor != null) {
                this.prefsEditor.remove(key);
            }

            if (this.externalEditor != null) {
                this.externalEditor.remove(key);
            }

        }
    }

    /**
     * Joins the external storage root, the platform separator and dirName, so root /r and dirName
     * d give /r/d. Missing directories are created, and the File is returned whether or not mkdirs
     * succeeded.
     */
    private File getExternalDir(String dirName) {
        File dataDir = Environment.getExternalStorageDirectory();
        if (dataDir != null) {
            File dir = new File(String.format("%s%s%s", new Object[] {dataDir.getAbsolutePath(),
                    File.separator, dirName}));
            if (!dir.exists()) {
                dir.mkdirs();
            }

            return dir;
        } else {
            return null;
        }
    }

    /**
     * Replaces the target's whole contents: the target is cleared first, so keys absent from the
     * source disappear. Only String, Integer, Long, Float and Boolean values are carried over, and
     * a failing commit is ignored.
     */
    private void copy(SharedPreferences src, FilePreferences target) {
        if (src != null && target != null) {
            FilePreferences.Editor editor = target.edit();
            if (editor != null) {
                editor.clear();
                Map<String, ?> map = src.getAll();
                Iterator iterator = map.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<String, ?> entry = (Map.Entry) iterator.next();
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof String) {
                        editor.putString(key, (String) value);
                    } else if (value instanceof Integer) {
                        editor.putInt(key, ((Integer) value).intValue());
                    } else if (value instanceof Long) {
                        editor.putLong(key, ((Long) value).longValue());
                    } else if (value instanceof Float) {
                        editor.putFloat(key, ((Float) value).floatValue());
                    } else if (value instanceof Boolean) {
                        editor.putBoolean(key, ((Boolean) value).booleanValue());
                    }
                }

                try {
                    editor.commit();
                } catch (Exception e) {
                }

            }
        }
    }

    /**
     * Same replacement in the other direction, into SharedPreferences; here the commit is not
     * wrapped in a try.
     */
    private void copy(FilePreferences src, SharedPreferences target) {
        if (src != null && target != null) {
            SharedPreferences.Editor editor = target.edit();
            if (editor != null) {
                editor.clear();
                Map<String, ?> map = src.getAll();
                Iterator iterator = map.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<String, ?> entry = (Map.Entry) iterator.next();
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof String) {
                        editor.putString(key, (String) value);
                    } else if (value instanceof Integer) {
                        editor.putInt(key, ((Integer) value).intValue());
                    } else if (value instanceof Long) {
                        editor.putLong(key, ((Long) value).longValue());
                    } else if (value instanceof Float) {
                        editor.putFloat(key, ((Float) value).floatValue());
                    } else if (value instanceof Boolean) {
                        editor.putBoolean(key, ((Boolean) value).booleanValue());
                    }
                }

                editor.commit();
            }
        }
    }
}
