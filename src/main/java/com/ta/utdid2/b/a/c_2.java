package com.ta.utdid2.b.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.ta.utdid2.a.a.g_2;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

public class c_2 {

    public String b = "";
    public String c = "";
    public boolean f = false;
    public boolean g = false;
    public boolean h = false;
    public SharedPreferences a = null;
    public b_2 a_6 = null;
    public SharedPreferences.Editor a_7 = null;
    public b_2.a_2 a_8 = null;
    public Context mContext = null;
    public d_2 a_9 = null;
    public boolean i = false;

    public c_2(Context context, String extDir, String prefName, boolean storageFlag,
                       boolean externalPrimary) {
        this.f = storageFlag;
        this.i = externalPrimary;
        this.b = prefName;
        this.c = extDir;
        this.mContext = context;
        long dataLastModifyInternal = 0L;
        if (this.mContext != null) {
            this.a = this.mContext.getSharedPreferences(prefName, 0);
            dataLastModifyInternal = this.a.getLong("t", 0L);
        }

        String externalStorageState = null;

        try {
            externalStorageState = Environment.getExternalStorageState();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long dataLastModifyExternal = 0L;
        if (g_2.a(externalStorageState)) {
            this.g = false;
            this.h = false;
        } else if (externalStorageState.equals("mounted")) {
            this.g = true;
            this.h = true;
        } else if (externalStorageState.equals("mounted_ro")) {
            this.g = true;
            this.h = false;
        } else {
            this.g = false;
            this.h = false;
        }

        // keep the newer of the internal and external copies, judged by their timestamps
        if ((this.g || this.h) && this.mContext != null
                && !g_2.a(this.c) ) {
            d_2 fs = this.a(this.c);
            if (fs != null) {
                try {
                    this.a_6 = fs.a(prefName, 0);
                    dataLastModifyExternal = this.a_6.getLong("t", 0L);
                    if (!this.i) {
                        if (dataLastModifyInternal > dataLastModifyExternal) {
                            a(this.a, this.a_6);
                            this.a_6 = this.a_9.a(prefName, 0);
                        } else if (dataLastModifyInternal < dataLastModifyExternal) {
                            a(this.a_6, this.a);
                            this.a = this.mContext.getSharedPreferences(prefName, 0);
                        } else if (dataLastModifyInternal == dataLastModifyExternal) {
                            a(this.a, this.a_6);
                            this.a_6 = this.a_9.a(prefName, 0);
                        }
                    } else {
                        dataLastModifyInternal = this.a.getLong("t2", 0L);
                        dataLastModifyExternal = this.a_6.getLong("t2", 0L);
                        if (dataLastModifyInternal < dataLastModifyExternal
                                && dataLastModifyInternal > 0L) {
                            a(this.a, this.a_6);
                            this.a_6 = this.a_9.a(prefName, 0);
                        } else if (dataLastModifyInternal > dataLastModifyExternal
                                && dataLastModifyExternal > 0L) {
                            a(this.a_6, this.a);
                            this.a = this.mContext.getSharedPreferences(prefName, 0);
                        } else if ((dataLastModifyInternal != 0L || dataLastModifyExternal <= 0L)
                                && (dataLastModifyExternal != 0L || dataLastModifyInternal <= 0L)) {
                            if (dataLastModifyInternal == dataLastModifyExternal) {
                                a(this.a, this.a_6);
                                this.a_6 = this.a_9.a(prefName, 0);
                            }
                        } else {
                            if (dataLastModifyExternal > 0L) {
                                a(this.a_6, this.a);
                                this.a = this.mContext.getSharedPreferences(prefName, 0);
                            } else {
                                a(this.a, this.a_6);
                                this.a_6 = this.a_9.a(prefName, 0);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        }

        if (dataLastModifyInternal == dataLastModifyExternal
                && (dataLastModifyInternal != 0L || dataLastModifyExternal != 0L)) {
            return;
        }

        long now = System.currentTimeMillis();
        if (!this.i || this.i && dataLastModifyInternal == 0L
                && dataLastModifyExternal == 0L) {
            if (this.a != null) {
                SharedPreferences.Editor editor = this.a.edit();
                editor.putLong("t2", now);
                editor.commit();
            }

            try {
                if (this.a_6 != null) {
                    b_2.a_2 editor = this.a_6.a();
                    editor.a("t2", now);
                    editor.commit();
                }
            } catch (Exception e) {
            }
        }

    }

    private d_2 a(String extDir) {
        d_2 fs = null;
        File dir = this.a_6(extDir);
        if (dir != null) {
            fs = new d_2(dir.getAbsolutePath());
            this.a_9 = fs;
        }

        return fs;
    }

    private void b() {
        if (this.a_7 == null && this.a != null) {
            this.a_7 = this.a.edit();
        }

        if (this.h && this.a_8 == null && this.a_6 != null) {
            this.a_8 = this.a_6.a();
        }

        this.c();
    }

    private boolean c() {
        if (this.a_6 != null) {
            boolean ret = this.a_6.b();
            if (!ret) {
                this.commit();
            }

            return ret;
        } else {
            return false;
        }
    }

    public boolean commit() {
        boolean ret = true;
        long now = System.currentTimeMillis();
        if (this.a_7 != null) {
            if (!this.i && this.a != null) {
                this.a_7.putLong("t", now);
            }

            if (!this.a_7.commit()) {
                ret = false;
            }
        }

        if (this.a != null && this.mContext != null) {
            this.a = this.mContext.getSharedPreferences(this.b, 0);
        }

        String externalStorageState = null;

        try {
            externalStorageState = Environment.getExternalStorageState();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!g_2.a(externalStorageState)) {
            if (externalStorageState.equals("mounted")) {
                if (this.a_6 == null) {
                    d_2 fs1 = this.a(this.c);
                    if (fs1 != null) {
                        b_2 ps = fs1.a(this.b, 0);
                        this.a_6 = ps;
                        if (!this.i) {
                            this.a(this.a, ps);
                        } else {
                            this.a(ps, this.a);
                        }

                        this.a_8 = this.a_6.a();
                    }
                } else {
                    try {
                        if (this.a_8 != null && !this.a_8.commit()) {
                            ret = false;
                        }
                    } catch (Exception e) {
                        ret = false;
                    }
                }
            }

            if (externalStorageState.equals("mounted") || externalStorageState.equals("mounted_ro")
                    && this.a_6 != null) {
                try {
                    d_2 fs = this.a_9;
                    if (fs != null) {
                        this.a_6 = this.a_9.a(this.b, 0);
                    }
                } catch (Exception e) {
                }
            }
        }

        return ret;
    }

    public String getString(String key) {
        this.c();
        String value = "";
        if (this.a != null) {
            value = this.a.getString(key, "");
            if (!g_2.a(value)) {
                return value;
            }
        }

        return this.a_6 != null ? this.a_6.getString(key, "") : "";
    }

    public void putString(String key, String value) {
        if (!g_2.a(key) && !key.equals("t")) {
            this.b();
            if (this.a_7 != null) {
                this.a_7.putString(key, value);
            }

            if (this.a_8 != null) {
                this.a_8.a(key, value);
            }

        }
    }

    public void remove(String key) {
        if (!g_2.a(key) && !key.equals("t")) {
            this.b();
            if (this.a_7 != null) {
                this.a_7.remove(key);
            }

            if (this.a_8 != null) {
                this.a_8.a(key);
            }

        }
    }

    private File a_6(String dirName) {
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

    private void a(SharedPreferences src, b_2 target) {
        if (src != null && target != null) {
            b_2.a_2 editor = target.a();
            if (editor != null) {
                editor.b();
                Map<String, ?> map = src.getAll();
                Iterator iterator = map.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<String, ?> entry = (Map.Entry) iterator.next();
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof String) {
                        editor.a(key, (String) value);
                    } else if (value instanceof Integer) {
                        editor.a(key, ((Integer) value).intValue());
                    } else if (value instanceof Long) {
                        editor.a(key, ((Long) value).longValue());
                    } else if (value instanceof Float) {
                        editor.a(key, ((Float) value).floatValue());
                    } else if (value instanceof Boolean) {
                        editor.a(key, ((Boolean) value).booleanValue());
                    }
                }

                try {
                    editor.commit();
                } catch (Exception e) {
                }

            }
        }
    }

    private void a(b_2 src, SharedPreferences target) {
        if (src != null && target != null) {
            SharedPreferences.Editor editor = target.edit();
            if (editor != null) {
                editor.clear();
                Map<String, ?> map = src.getAll();
                Iterator iterator = map.entrySet().iterator();

                while (iterator.hasNext()) {
                    Map.Entry<String, ?> entry = (Map.Entry) iterator.next();
                    String key = (String) entry.getKey();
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
