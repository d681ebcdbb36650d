package com.selvavia.shell.data
