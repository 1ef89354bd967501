// Stand-in for authlib: only the name.
package com.mojang.authlib;

public record GameProfile(String name) {
}
