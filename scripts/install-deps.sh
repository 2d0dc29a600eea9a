#!/bin/sh
# Host tools the Maven build calls: Debian's aapt (v10, API 29), the framework-res.apk it links against, unzip.
set -e
if [ "$(id -u)" != 0 ]; then SUDO=sudo; else SUDO=; fi
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] || ! command -v unzip >/dev/null; then
  $SUDO apt-get update -q
  $SUDO apt-get install -y -q aapt android-framework-res unzip
fi
