package com.ixrara.school.activities;

public final class R {
}
