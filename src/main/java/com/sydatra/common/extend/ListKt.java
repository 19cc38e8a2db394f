package com.sydatra.common.extend;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ListKt {
    @NotNull
    public static final String formatStringArray(@NotNull List<String> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        StringBuilder stringBuilder = new StringBuilder();
        int index = 0;
        Iterator<String> iterator = list.iterator();

        while(iterator.hasNext()) {
            String str = iterator.next();
            int i = index++;
            // Compares with the size of the list, so the separator is left off only after the last
            // element; ["a","b","c"] gives "a，b，c", and an empty list gives "".
            if (i == list.size() - 1) {
                stringBuilder.append(str);
            } else {
                // The separator is the full-width comma "，", not an ASCII comma.
                stringBuilder.append(str + "，");
            }
        }

        String result = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "stringBuilder.toString()");
        return result;
    }
}
